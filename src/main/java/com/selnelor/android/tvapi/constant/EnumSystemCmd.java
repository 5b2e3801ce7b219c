/*
 * Holds int command codes as public constants, with no methods and no state, so nothing here
 * depends on call order. The codes are grouped by their upper hex digit: 0x0000 service and
 * customer init/deinit, 0x1000 picture, 0x2000 audio, 0x3000 3D, 0x4000 PC setting, 0x5000 CEC,
 * 0x6000 channel, 0x7000 source, 0x8000 system, 0x9000 factory and 0xA000 HDMITx, plus a lone
 * extra base at 0xF100. Within most groups a set command and its matching get sit on neighbouring
 * codes. Each group from 0x1000 to 0xA000 also has a customer base 0x800 above its start, and
 * every built-in code in a group stays below that base.
 */
package com.selnelor.android.tvapi.constant;

/**
 * Being abstract, the class cannot be created with new; it has no abstract methods, so a subclass
 * needs no code and inherits every constant. Each field is static final int with a constant
 * initializer, which makes it a compile-time constant: javac copies the number into each class
 * that reads it, so a changed value reaches a caller only after that caller is recompiled. The
 * orders public static final and public final static mean the same thing. CMD_SERVICE_INIT is 0,
 * the same as the default of any int field that was never assigned.
 */
public abstract class EnumSystemCmd {
	/**
	 * CMD_CUSTOMER_INIT
	 */
	public static final int CMD_CUSTOMER_INIT = 0x00000010;

	/**
	 * CMD_CUSTOMER_DEINIT
	 */
	public static final int CMD_CUSTOMER_DEINIT = 0x00000011;

	/**
	 * CMD_SERVICE_INIT
	 */
	public static final int CMD_SERVICE_INIT = 0x00000000;

	/**
	 * CMD_SERVICE_DEINIT
	 */
	public static final int CMD_SERVICE_DEINIT = 0x00000001;

	/**
	 * CMD_Picture_SetPictureMode
	 */
	public static final int CMD_PICTURE_SETPICTUREMODE = 0x00001000;
	/**
	 * CMD_PICTURE_GETPICTUREMODE
	 */
	public static final int CMD_PICTURE_GETPICTUREMODE = 0x00001001;
	/**
	 * CMD_PICTURE_SETBRIGHTNESS
	 */
	public final static int CMD_PICTURE_SETBRIGHTNESS = 0x00001002;
	/**
	 * CMD_PICTURE_GETBRIGHTNESS
	 */
	public final static int CMD_PICTURE_GETBRIGHTNESS = 0x00001003;
	/**
	 * CMD_PICTURE_SETCONTRAST
	 */
	public final static int CMD_PICTURE_SETCONTRAST = 0x00001004;
	/**
	 * CMD_PICTURE_GETCONTRAST
	 */
	public final static int CMD_PICTURE_GETCONTRAST = 0x00001005;
	/**
	 * CMD_PICTURE_SETSATURATION
	 */
	public final static int CMD_PICTURE_SETSATURATION = 0x00001006;
	/**
	 * CMD_PICTURE_GETSATURATION
	 */
	public final static int CMD_PICTURE_GETSATURATION = 0x00001007;
	/**
	 * CMD_PICTURE_SETSHARPNESS
	 */
	public final static int CMD_PICTURE_SETSHARPNESS = 0x00001008;
	/**
	 * CMD_PICTURE_GETSHARPNESS
	 */
	public final static int CMD_PICTURE_GETSHARPNESS = 0x00001009;
	/**
	 * CMD_PICTURE_SETHUE
	 */
	public final static int CMD_PICTURE_SETHUE = 0x0000100a;
	/**
	 * CMD_PICTURE_GETHUE
	 */
	public final static int CMD_PICTURE_GETHUE = 0x0000100b;
	/**
	 * CMD_PICTURE_SETBACKLIGHT
	 */
	public final static int CMD_PICTURE_SETBACKLIGHT = 0x0000100c;
	/**
	 * CMD_PICTURE_GETBACKLIGHT
	 */
	public final static int CMD_PICTURE_GETBACKLIGHT = 0x0000100d;
	/**
	 * CMD_PICTURE_SETBACKLIGHTENABLE
	 */
	public final static int CMD_PICTURE_SETBACKLIGHTENABLE = 0x0000100e;
	/**
	 * CMD_PICTURE_GETBACKLIGHTENABLE
	 */
	public final static int CMD_PICTURE_GETBACKLIGHTENABLE = 0x0000100f;
	/**
	 * CMD_PICTURE_SETCOLORTEMP
	 */
	public static final int CMD_PICTURE_SETCOLORTEMP = 0x00001010;
	/**
	 * CMD_PICTURE_GETCOLORTEMP
	 */
	public static final int CMD_PICTURE_GETCOLORTEMP = 0x00001011;
	/**
	 * CMD_Picture_SetColorTempData
	 */
	public static final int CMD_PICTURE_SETCOLORTEMPDATA = 0x00001012;
	/**
	 * CMD_Picture_GetColorTempData
	 */
	public static final int CMD_PICTURE_GETCOLORTEMPDATA = 0x00001013;
	/**
	 * CMD_Picture_SetColorSystem
	 */
	public static final int CMD_PICTURE_SETCOLORSYSTEM = 0x00001014;
	/**
	 * CMD_Picture_GetColorSystem
	 */
	public static final int CMD_PICTURE_GETCOLORSYSTEM = 0x00001015;
	/**
	 * CMD_Picture_SetColorGain
	 */
	public static final int CMD_PICTURE_SETCOLORGAIN = 0x00001016;
	/**
	 * CMD_Picture_GetColorGain
	 */
	public static final int CMD_PICTURE_GETCOLORGAIN = 0x00001017;
	/**
	 * CMD_Picture_SetFilmMode
	 */
	public static final int CMD_PICTURE_SETFILMMODE = 0x00001018;
	/**
	 * CMD_Picture_GetFilmMode
	 */
	public static final int CMD_PICTURE_GETFILMMODE = 0x00001019;
	/**
	 * CMD_Picture_SetDeBlocking
	 */
	public static final int CMD_PICTURE_SETDEBLOCKING = 0x0000101a;
	/**
	 * CMD_Picture_GetDeBlocking
	 */
	public static final int CMD_PICTURE_GETDEBLOCKING = 0x0000101b;
	/**
	 * CMD_Picture_SetDeRinging
	 */
	public static final int CMD_PICTURE_SETDERINGING = 0x0000101c;
	/**
	 * CMD_Picture_GetDeRinging
	 */
	public static final int CMD_PICTURE_GETDERINGING = 0x0000101d;
	/**
	 * CMD_Picture_SetFleshTone
	 */
	public static final int CMD_PICTURE_SETFLESHTONE = 0x0000101e;
	/**
	 * CMD_Picture_GetFleshTone
	 */
	public static final int CMD_PICTURE_GETFLESHTONE = 0x0000101f;
	/**
	 * CMD_Picture_SetNR
	 */
	public static final int CMD_PICTURE_SETNR = 0x00001020;
	/**
	 * CMD_Picture_GetNR
	 */
	public static final int CMD_PICTURE_GETNR = 0x00001021;
	/**
	 * CMD_Picture_SetMemcLevel
	 */
	public static final int CMD_PICTURE_SETMEMCLEVEL = 0x00001024;
	/**
	 * CMD_Picture_GetMemcLevel
	 */
	public static final int CMD_PICTURE_GETMEMCLEVEL = 0x00001025;
	/**
	 * CMD_Picture_SetDCIEnable
	 */
	public static final int CMD_PICTURE_SETDCIENABLE = 0x00001026;
	/**
	 * CMD_Picture_GetDCIEnable
	 */
	public static final int CMD_PICTURE_GETDCIENABLE = 0x00001027;
	/**
	 * CMD_Picture_SetDynamicBLEnable
	 */
	public static final int CMD_PICTURE_SETDYNAMICBLENABLE = 0x00001028;
	/**
	 * CMD_Picture_GetDynamicBLEnable
	 */
	public static final int CMD_PICTURE_GETDYNAMICBLENABLE = 0x00001029;
	/**
	 * CMD_Picture_SetBLExtendEnable
	 */
	public static final int CMD_PICTURE_SETBLEXTENDENABLE = 0x0000102a;
	/**
	 * CMD_Picture_GetBLExtendEnable
	 */
	public static final int CMD_PICTURE_GETBLEXTENDENABLE = 0x0000102b;
	/**
	 * CMD_Picture_SetDemoMode
	 */
	public static final int CMD_PICTURE_SETDEMOMODE = 0x0000102c;
	/**
	 * CMD_Picture_GetDemoMode
	 */
	public static final int CMD_PICTURE_GETDEMOMODE = 0x0000102d;
	/**
	 * CMD_Picture_SetOverscanEnable
	 */
	public static final int CMD_PICTURE_SETOVERSCANENABLE = 0x0000102e;
	/**
	 * CMD_Picture_GetOverscanEnable
	 */
	public static final int CMD_PICTURE_GETOVERSCANENABLE = 0x0000102f;
	/**
	 * CMD_Picture_SetGameModeEnable
	 */
	public static final int CMD_PICTURE_SETGAMEMODEENABLE = 0x00001030;
	/**
	 * CMD_Picture_GetGameModeEnable
	 */
	public static final int CMD_PICTURE_GETGAMEMODEENABLE = 0x00001031;
	/**
	 * CMD_Picture_SetPCMode
	 */
	public static final int CMD_PICTURE_SETPCMODE = 0x00001032;
	/**
	 * CMD_Picture_GetPCMode
	 */
	public static final int CMD_PICTURE_GETPCMODE = 0x00001033;
	/**
	 * CMD_Picture_SetAspect
	 */
	public static final int CMD_PICTURE_SETASPECT = 0x00001034;
	/**
	 * CMD_Picture_GetAspect
	 */
	public static final int CMD_PICTURE_GETASPECT = 0x00001035;
	/**
	 * CMD_Picture_GetAvailableAspect
	 */
	public static final int CMD_PICTURE_GETAVAILASPECT = 0x00001036;
	/**
	 * CMD_Picture_Freeze
	 */
	public static final int CMD_PICTURE_SETFREEZE = 0x00001037;
	/**
	 * CMD_Picture_GetFreeze
	 */
	public static final int CMD_PICTURE_GETFREEZE = 0x00001038;
	/**
	 * CMD_Picture_SetHdmiColorRange
	 */
	public static final int CMD_PICTURE_SETHDMICOLORRANGE = 0x00001039;
	/**
	 * CMD_Picture_GetHdmiColorRange
	 */
	public static final int CMD_PICTURE_GETHDMICOLORRANGE = 0x0000103a;
	/**
	 * CMD_Picture_GetLSADCChannelValue
	 */
	public static final int CMD_PICTURE_GETLSADCCHANNELVALUE = 0x0000103b;
	/**
	 * CMD_Picture_GetBrightnessHistogram
	 */
	public static final int CMD_PICTURE_GETBRIGHTNESSHISTOGRAM = 0x0000103c;
	/**
	 * CMD_Picture_GetPixelNumberDistribution
	 */
	public static final int CMD_PICTURE_GETPIXNUMDISTR = 0x0000103d;
	/**
	 * CMD_Picture_GetAvrBrightness
	 */
	public static final int CMD_PICTURE_GETAVRBRIGHTNESS = 0x0000103e;
	/**
	 * CMD_Picture_GetMatrixBackLight
	 */
	public static final int CMD_PICTURE_GETMATRIXBACKLIGHT = 0x00001040;
	/**
	 * CMD_Picture_SetMatrixBackLight
	 */
	public static final int CMD_PICTURE_SETMATRIXBACKLIGHT = 0x0000103f;
	/**
	 * CMD_Picture_GetSrLevel
	 */
	public static final int CMD_PICTURE_GETSRLEVEL = 0x00001042;
	/**
	 * CMD_Picture_SetSrLevel
	 */
	public static final int CMD_PICTURE_SETSRLEVEL = 0x00001041;
	/**
	 * CMD_Picture_GetScope
	 */
	public static final int CMD_PICTURE_GETSCOPE = 0x00001044;
	/**
	 * CMD_Picture_SetScope
	 */
	public static final int CMD_PICTURE_SETSCOPE = 0x00001043;
	/**
	 * CMD_Picture_SetHdrFixMode
	 */
	public static final int CMD_PICTURE_SETHDRFIXMODE = 0x00001045;
	/**
	 * CMD_Picture_GetHdrFixMode
	 */
	public static final int CMD_PICTURE_GETHDRFIXMODE = 0x00001046;
	/**
	 * CMD_Picture_GetHdrInfo
	 */
	public static final int CMD_PICTURE_GETHDRINFO = 0x00001047;
	/**
	 * CMD_Picture_SetHdrEnable
	 */
	public static final int CMD_PICTURE_SETHDRENABLE = 0x00001049;
	/**
	 * CMD_Picture_GetHdrEnable
	 */
	public static final int CMD_PICTURE_GETHDRENABLE = 0x0000104a;
	/**
	 * CMD_Picture_GetHdrType
	 */
	public static final int CMD_PICTURE_GETHDRTYPE = 0x00001048;
	/**
	 * CMD_Picture_SetCaptureEn
	 */
	public static final int CMD_PICTURE_SETCAPTUREEN = 0x0000104b;
	/**
	 * CMD_Picture_SetCapture
	 */
	public static final int CMD_PICTURE_SETCAPTURE = 0x0000104c;
	/**
	 * CMD_Picture_SetPixelPicture
	 */
	public static final int CMD_PICTURE_SETPIXELPICTURE = 0x0000104d;
	/**
	 * CMD_Picture_SetPQModule
	 */
	public static final int CMD_PICTURE_SETPQMODULE = 0x0000104e;
	/**
	 * CMD_Picture_GetPQModule
	 */
	public static final int CMD_PICTURE_GETPQMODULE = 0x0000104f;
	/**
	 * CMD_Picture_GetRealColorSystem
	 */
	public static final int CMD_PICTURE_GETREALCLRSYS = 0x00001050;
	/**
	 * CMD_Picture_GetDimmingStrengthInf
	 */
	public static final int CMD_PICTURE_GETDIMSTRENGTHINFO = 0x00001051;
	/**
	 * CMD_Picture_GetDimmingStrengthLevel
	 */
	public static final int CMD_PICTURE_GETDIMSTRENGTHLEVEL = 0x00001053;
	/**
	 * CMD_Picture_SetDimmingStrengthLevel
	 */
	public static final int CMD_PICTURE_SETDIMSTRENGTHLEVEL = 0x00001052;
	/**
	 * CMD_Picture_SetLocalDimmingEnable
	 */
	public final static int CMD_PICTURE_SETLOCALDIMMINGENABLE = 0x00001054;
	/**
	 * CMD_Picture_GetLocalDimmingEnable
	 */
	public final static int CMD_PICTURE_GETLOCALDIMMINGENABLE = 0x00001055;
	/**
	 * Local dimming codes put set on the even value and get on the odd one: enable is
	 * 0x1054/0x1055, and this demo mode set is 0x1056 with its get at 0x1057 just below.
	 */
	public final static int CMD_PICTURE_SETLOCALDIMMINGDEMOMODE = 0x00001056;

	/**
	 * Declaration order stops following the numbers here: GETPIXELRGBINFO is 0x105a yet is
	 * declared before SETINPUTCSCTYPE at 0x1059. Before adding a code, search the whole picture
	 * block for the value rather than taking the last line plus one.
	 */
	public final static int CMD_PICTURE_GETLOCALDIMMINGDEMOMODE = 0x00001057;
	/**
	 * Local dimming data is a get-only code at 0x1058, directly after the demo mode pair.
	 */
	public final static int CMD_PICTURE_GETLOCALDIMMINGDATA = 0x00001058;
	public final static int CMD_PICTURE_GETPIXELRGBINFO = 0x0000105a;
	public static final int CMD_PICTURE_SETINPUTCSCTYPE = 0x00001059;
	/**
	 * Upper-case hex digits such as 0x105B give the same int as 0x105b; the memc delay set/get
	 * pair takes 0x105B and 0x105C.
	 */
	public static final int CMD_PICTURE_SETMEMCDELAY = 0x0000105B;
	public static final int CMD_PICTURE_GETMEMCDELAY = 0x0000105C;
	/**
	 * The ambilight and related region codes fill 0x105d to 0x1066 out of order: set ambilight
	 * 0x105d, get 0x105e, regional average RGB 0x105f, display offset 0x1060, microdim data
	 * 0x1061, WSS enable 0x1062/0x1063, then the Europe variants 0x1064 to 0x1066.
	 */
	public static final int CMD_PICTURE_SETAMBILIGHT = 0x0000105d;
	/**
	 * The Europe ambilight set/get pair 0x1064/0x1065 has its own region average query at 0x1066,
	 * apart from the plain one at 0x105f.
	 */
	public static final int CMD_PICTURE_SETEUROPEAMBILIGHT = 0x00001064;
	public static final int CMD_PICTURE_GETEUROPEAMBILIGHT = 0x00001065;
	public static final int CMD_PICTURE_GETEUROPEREGIONAVRRGB = 0x00001066;
	/**
	 * GETAMBILIGHT is 0x105e, one above SETAMBILIGHT, even though it is declared after the Europe
	 * codes.
	 */
	public static final int CMD_PICTURE_GETAMBILIGHT = 0x0000105e;
	public static final int CMD_PICTURE_SETWSSENABLE = 0x00001062;
	public static final int CMD_PICTURE_GETWSSENABLE = 0x00001063;
	public static final int CMD_PICTURE_GETMICRODIMDATA = 0x00001061;
	/**
	 * The regional average RGB query 0x105f and the display offset set 0x1060 close the gap
	 * between ambilight 0x105e and microdim data 0x1061.
	 */
	public static final int CMD_PICTURE_GETREGIONAVRRGB = 0x0000105f;
	public static final int CMD_PICTURE_SETDISPLAYOFFSET = 0x00001060;
	/**
	 * CMD_Picture_Get_Histgram
	 */
	public static final int CMD_PICTURE_GETHISTGRAM = 0x00001069;
	/**
	 * OD enable set/get take 0x1067/0x1068, just below the histgram query 0x1069 that is declared
	 * above them.
	 */
	public static final int CMD_PICTURE_SETODENABLE = 0x00001067;
	public static final int CMD_PICTURE_GETODENABLE = 0x00001068;

	/**
	 * The last picture codes run 0x1070 to 0x1073. HDR10PLUS uses set 0x1072 and get 0x1073, while
	 * the two get-only queries below take 0x1070 and 0x1071. No constant in this class takes
	 * 0x1022, 0x1023 or 0x106a to 0x106f, so the highest built-in picture code is 0x1073, well
	 * below the picture customer base 0x1800.
	 */
	public static final int CMD_PICTURE_SETHDR10PLUSENABLE = 0x00001072;
	public static final int CMD_PICTURE_GETHDR10PLUSENABLE = 0x00001073;
	public static final int CMD_PICTURE_GETDCIHEBSCURVE  = 0x00001070;
	public static final int CMD_PICTURE_GETDYNAMICVURVEDATA  = 0x00001071;
	
	/**
	 * CMD_PICTURE_CUSTOMER_BASE
	 */
	public static final int CMD_PICTURE_CUSTOMER_BASE = 0x1800;

	/**
	 * CMD_PCSETTING_PCAUTOADJUST
	 */
	public static final int CMD_PCSETTING_PCAUTOADJUST = 0x00004000;
	/**
	 * CMD_PCSETTING_SETHPOSITION
	 */
	public static final int CMD_PCSETTING_SETHPOSITION = 0x00004001;
	/**
	 * CMD_PCSETTING_GETHPOSITION
	 */
	public static final int CMD_PCSETTING_GETHPOSITION = 0x00004002;
	/**
	 * CMD_PCSETTING_SETVPOSITION
	 */
	public static final int CMD_PCSETTING_SETVPOSITION = 0x00004003;
	/**
	 * CMD_PCSETTING_GETVPOSITION
	 */
	public static final int CMD_PCSETTING_GETVPOSITION = 0x00004004;
	/**
	 * CMD_PCSETTING_SETCLOCK
	 */
	public static final int CMD_PCSETTING_SETCLOCK = 0x00004005;
	/**
	 * CMD_PCSETTING_GETCLOCK
	 */
	public static final int CMD_PCSETTING_GETCLOCK = 0x00004006;
	/**
	 * CMD_PCSETTING_SETPHASE
	 */
	public static final int CMD_PCSETTING_SETPHASE = 0x00004007;
	/**
	 * CMD_PCSETTING_GETPHASE
	 */
	public static final int CMD_PCSETTING_GETPHASE = 0x00004008;

	/**
	 * The nine PC setting codes occupy 0x4000 to 0x4008: auto adjust comes first, then set/get
	 * pairs with set odd and get even, for example H position 0x4001/0x4002 and phase
	 * 0x4007/0x4008. This customer base is 0x800 above the group start, like the other groups.
	 */
	public static final int CMD_PCSETTING_CUSTOMER_BASE = 0x00004800;

	/*channel*/
	public static final int CMD_CHANNEL_GETMAXTUNERFREQ = 0x6000;
	/**
	 * The tuner frequency limits are read-only and take the first two channel codes, max 0x6000
	 * then min 0x6001.
	 */
	public static final int CMD_CHANNEL_GETMINTUNERFREQ = 0x6001;
	/**
	 * Four scan entry points follow on 0x6002 to 0x6005, split by auto or manual and by full or
	 * specified band, in the order auto full, auto specified, manual specified, manual full.
	 */
	public static final int CMD_CHANNEL_AUTOSCANBYFULLBAND = 0x6002;
	public static final int CMD_CHANNEL_AUTOSCANBYSPECIFEDBAND = 0x6003;
	public static final int CMD_CHANNEL_MANUALSCANBYSPECIFEDBAND = 0x6004;
	public static final int CMD_CHANNEL_MANUALSCANBYFULLBAND = 0x6005;
	/**
	 * The scan control codes are not declared in numeric order: pause 0x6006, resume 0x6007, exit
	 * 0x600B, status 0x6008, current frequency 0x6009 and end of manual scan 0x600A.
	 */
	public static final int CMD_CHANNEL_PAUSESCAN = 0x6006;
	public static final int CMD_CHANNEL_RESUMESCAN = 0x6007;
	public static final int CMD_CHANNEL_EXITSCAN = 0x600B;
	public static final int CMD_CHANNEL_GETSCANSTATUS = 0x6008;
	public static final int CMD_CHANNEL_GETCURRENTFREQ = 0x6009;
	public static final int CMD_CHANNEL_ENDMANNUALSCAN = 0x600A;
	/**
	 * Fine tune is a lone command at 0x600C; AFT then has set 0x600D and get 0x600E.
	 */
	public static final int CMD_CHANNEL_FINETUNE = 0x600C;
	public static final int CMD_CHANNEL_SETAFT = 0x600D;
	public static final int CMD_CHANNEL_GETAFT = 0x600E;
	/**
	 * GETAVAILPROGCOUNT is 0x6012 but is declared between 0x600F and 0x6010; current program
	 * number and program info take 0x6010 and 0x6011.
	 */
	public static final int CMD_CHANNEL_GETPROGLIST = 0x600F;
	public static final int CMD_CHANNEL_GETAVAILPROGCOUNT = 0x6012;
	public static final int CMD_CHANNEL_GETCURPROGNUMBER = 0x6010;
	public static final int CMD_CHANNEL_GETPROGIINFO = 0x6011;
	/**
	 * The channel switch mode pair 0x6013/0x6014 keeps set on the odd code, as AFT does.
	 */
	public static final int CMD_CHANNEL_SETCHNSWITCHMODE = 0x6013;
	public static final int CMD_CHANNEL_GETCHNSWITCHMODE = 0x6014;
	/**
	 * Program selection and stepping commands 0x6015 to 0x6019 have no get partners; each is a
	 * single code.
	 */
	public static final int CMD_CHANNEL_SELECTPROG = 0x6015;
	public static final int CMD_CHANNEL_SELECTPROGDEFAULT = 0x6016;
	public static final int CMD_CHANNEL_PROGRETURN = 0x6017;
	public static final int CMD_CHANNEL_PROGUP = 0x6018;
	public static final int CMD_CHANNEL_PROGDOWN = 0x6019;
	/**
	 * These channel color system codes 0x601A/0x601B are separate from the picture group's color
	 * system pair 0x1014/0x1015. Audio system and MTS mode follow on the same pattern, with set
	 * even and get odd up to 0x601F.
	 */
	public static final int CMD_CHANNEL_SETCOLORSYSTEM = 0x601A;
	public static final int CMD_CHANNEL_GETCOLORSYSTEM = 0x601B;
	public static final int CMD_CHANNEL_SETAUDIOSYSTEM = 0x601C;
	public static final int CMD_CHANNEL_GETAUDIOSYSTEM = 0x601D;
	public static final int CMD_CHANNEL_SETMTSMODE = 0x601E;
	public static final int CMD_CHANNEL_GETMTSMODE = 0x601F;
	/**
	 * The MTS mode list query 0x6020 is get-only, which moves the parity so that SETFREQ lands on
	 * the odd code 0x6021.
	 */
	public static final int CMD_CHANNEL_GETMTSMODELIST = 0x6020;
	public static final int CMD_CHANNEL_SETFREQ = 0x6021;
	/**
	 * The current band query takes 0x6022, and the volume offset pair follows with set 0x6023 and
	 * get 0x6024.
	 */
	public static final int CMD_CHANNEL_GETCURBAND = 0x6022;
	public static final int CMD_CHANNEL_SETVOLOFFSET = 0x6023;
	public static final int CMD_CHANNEL_GETVOLOFFSET = 0x6024;
	/**
	 * Favorite, delete and skip take one code each, 0x6025 to 0x6027; lock has set/get at
	 * 0x6028/0x6029.
	 */
	public static final int CMD_CHANNEL_FAVORITE = 0x6025;
	public static final int CMD_CHANNEL_DELETE = 0x6026;
	public static final int CMD_CHANNEL_SKIP = 0x6027;
	public static final int CMD_CHANNEL_SETLOCK = 0x6028;
	public static final int CMD_CHANNEL_GETLOCK = 0x6029;
	/**
	 * Rename, swap and clear all are single commands on 0x602A to 0x602C.
	 */
	public static final int CMD_CHANNEL_RENAME = 0x602A;
	public static final int CMD_CHANNEL_SWAP = 0x602B;
	public static final int CMD_CHANNEL_CLEARALL = 0x602C;
	/**
	 * Tuner mode set/get 0x602D/0x602E is followed by the favorite count and info queries 0x602F
	 * and 0x6030.
	 */
	public static final int CMD_CHANNEL_SETTUNERMODE = 0x602D;
	public static final int CMD_CHANNEL_GETTUNERMODE = 0x602E;
	public static final int CMD_CHANNEL_GETFAVORITECOUNT = 0x602F;
	public static final int CMD_CHANNEL_GETSELFAVORITEINFO = 0x6030;
	/**
	 * The unskip count and info queries take 0x6031/0x6032, and sort index set/get takes
	 * 0x6033/0x6034.
	 */
	public static final int CMD_CHANNEL_GETUNSKIPCOUNT = 0x6031;
	public static final int CMD_CHANNEL_GETUNSKIPINFO = 0x6032;
	public static final int CMD_CHANNEL_SETSORTINDEX = 0x6033;
	public static final int CMD_CHANNEL_GETSORTINDEX = 0x6034;
	public static final int CMD_CHANNEL_SETSTANDBYAUTOSCAN = 0x6035;
	/**
	 * Standby auto scan set/get 0x6035/0x6036 are the highest channel codes; together the channel
	 * constants use each value from 0x6000 to 0x6036 once.
	 */
	public static final int CMD_CHANNEL_GETSTANDBYAUTOSCAN = 0x6036;

	/**
	 * The channel customer base is 0x6800, 0x800 above the channel start and far above the last
	 * built-in channel code 0x6036.
	 */
	public static final int CMD_CHANNEL_CUSTOMER_BASE = 0x00006800;
	/*Source*/
	
	/**
	 * CMD_SOURCE_SELECTSOURCE
	 */
	public static final int CMD_SOURCE_SELECTSOURCE = 0x00007000;
	/**
	 * CMD_SOURCE_DESELECTSOURCE
	 */
	public static final int CMD_SOURCE_DESELECTSOURCE = 0x00007001;
	/**
	 * CMD_SOURCE_GETCURSOURCEID
	 */
	public static final int CMD_SOURCE_GETCURSOURCEID = 0x00007002;
	/**
	 * CMD_SOURCE_SETWINDOWRECT
	 */
	public static final int CMD_SOURCE_SETWINDOWRECT = 0x00007003;
	/**
	 * CMD_SOURCE_GETWINDOWRECT
	 */
	public static final int CMD_SOURCE_GETWINDOWRECT = 0x00007004;
	/**
	 * CMD_SOURCE_GETSELECTSOURCEID
	 */
	public static final int CMD_SOURCE_GETSELECTSOURCEID = 0x00007005;
	/**
	 * CMD_SOURCE_SETBOOTSOURCE
	 */
	public static final int CMD_SOURCE_SETBOOTSOURCE = 0x00007006;
	/**
	 * * CMD_SOURCE_GETBOOTSOURCE
	 */
	public static final int CMD_SOURCE_GETBOOTSOURCE = 0x00007007;
	/**
	 * CMD_SOURCE_GETSOURCELIST
	 */
	public static final int CMD_SOURCE_GETSOURCELIST = 0x00007008;
	/**
	 * *CMD_SOURCE_GETAVAILSOURCELIST
	 */
	public static final int CMD_SOURCE_GETAVAILSOURCELIST = 0x00007009;
	/**
	 * *CMD_SOURCE_GETTIMMINGINFO
	 */
	public static final int CMD_SOURCE_GETTIMMINGINFO = 0x0000700a;
	/**
	 * CMD_SOURCE_GETSIGNALSTATUS
	 */
	public static final int CMD_SOURCE_GETSIGNALSTATUS = 0x0000700b;
	/**
	 * CMD_SOURCE_GETDVIMODE
	 */
	public static final int CMD_SOURCE_GETDVIMODE = 0x0000700c;
	/**
	 * CMD_SOURCE_SETDUALDISPLAY
	 */
	public static final int CMD_SOURCE_SETDUALDISPLAY = 0x0000700d;
	/**
	 * CMD_SOURCE_SETDISPLAYONLEFT
	 */
	public static final int CMD_SOURCE_SETDISPLAYONLEFT = 0x0000700e;
	/**
	 * CMD_SOURCE_SETFOCUSWINDOW
	 */
	public static final int CMD_SOURCE_SETFOCUSWINDOW = 0x0000700f;
	/**
	 * CMD_SOURCE_SHOWTELETEXT
	 */
	public static final int CMD_SOURCE_SHOWTELETEXT = 0x00007010;
	/**
	 * CMD_SOURCE_ISTELETEXTVISIBLE
	 */
	public static final int CMD_SOURCE_ISTELETEXTVISIBLE = 0x00007011;
	/**
	 * CMD_SOURCE_SETTELETEXTCOMMAND
	 */
	public static final int CMD_SOURCE_SETTELETEXTCOMMAND = 0x00007012;
	/**
	 * CMD_SOURCE_GETTELETEXTCURRENT
	 */
	public static final int CMD_SOURCE_GETTELETEXTCURRENT = 0x00007013;
	/**
	 * CMD_SOURCE_GETTELETEXTLIST
	 */
	public static final int CMD_SOURCE_GETTELETEXTLIST = 0x00007014;
	/**
	 * CMD_SOURCE_GETCURTTXAVAILABLE
	 */
	public static final int CMD_SOURCE_GETCURTTXAVAILABLE = 0x00007015;
	/**
	 * CMD_SOURCE_SETENABLECC
	 */
	public static final int CMD_SOURCE_SETENABLECC = 0x00007016;
	/**
	 * CMD_SOURCE_GETENABLECC
	 */
	public static final int CMD_SOURCE_GETENABLECC = 0x00007017;
	/**
	 * CMD_SOURCE_SHOWCC
	 */
	public static final int CMD_SOURCE_SHOWCC = 0x00007018;
	/**
	 * CMD_SOURCE_ISCCVISIBLE
	 */
	public static final int CMD_SOURCE_ISCCVISIBLE = 0x00007019;
	/**
	 * CMD_SOURCE_SETCCCHANNEL
	 */
	public static final int CMD_SOURCE_SETCCCHANNEL = 0x0000701a;
	/**
	 * CMD_SOURCE_GETCCCHANNEL
	 */
	public static final int CMD_SOURCE_GETCCCHANNEL = 0x0000701b;
	/**
	 * *CMD_SOURCE_SETCCSURFACE
	 */
	public static final int CMD_SOURCE_SETCCSURFACE = 0x0000701c;
	/**
	 * CMD_SOURCE_GETCCVCHIP
	 */
	public static final int CMD_SOURCE_GETCCVCHIP = 0x0000701d;
	/**
	 * CMD_SOURCE_GETGRAPHICMODE
	 */
	public static final int CMD_SOURCE_GETGRAPHICMODE = 0x0000701e;
	/**
	 * CMD_SOURCE_GETMHLSTATUS
	 */
	public static final int CMD_SOURCE_GETMHLSTATUS = 0x0000701f;
	/**
	 * CMD_SOURCE_GETMHLINUSE
	 */
	public static final int CMD_SOURCE_GETMHLINUSE = 0x00007020;
	/**
	 * CMD_SOURCE_SENDRCPKEY
	 */
	public static final int CMD_SOURCE_SENDRCPKEY = 0x00007021;
	/**
	 * CMD_SOURCE_GETVIDEODEFINITION
	 */
	public static final int CMD_SOURCE_GETVIDEODEFINITION = 0x00007022;
	/**
	 *CMD_SOURCE_GETMHLSIGNALSTATUS
	 */
	public static final int CMD_SOURCE_GETMHLSIGNALSTATUS = 0x00007023;
	/**
	 * CMD_SOURCE_GETMHLCBUSSTATUS
	 */
	public static final int CMD_SOURCE_GETMHLCBUSSTATUS = 0x00007024;
	/**
	 * CMD_SOURCE_GETWINHANDLE
	 */
	public static final int CMD_SOURCE_GETWINHANDLE = 0x00007025;
	/**
	 * CMD_SOURCE_SETTTXLANGUAGE
	 */
	public static final int CMD_SOURCE_SETTTXLANGUAGE = 0x00007026;
	/**
	 * CMD_SOURCE_GETTTXLANGUAGE
	 */
	public static final int CMD_SOURCE_GETTTXLANGUAGE = 0x00007027;
	/**
	 * CMD_SOURCE_SHOWSUBTITLE
	 */
	public static final int CMD_SOURCE_SHOWSUBTITLE = 0x00007028;
	/**
	 * CMD_SOURCE_SETSCARTINPUT
	 */
	public static final int CMD_SOURCE_SETSCARTINPUT = 0x00007029;
	/**
	 * CMD_SOURCE_GETSCARTINPUT
	 */
	public static final int CMD_SOURCE_GETSCARTINPUT = 0x0000702a;
	/**
	 * CMD_SOURCE_GETSCARTPRESRC
	 */
	public static final int CMD_SOURCE_GETSCARTPRESRC = 0x0000702b;


	
	/**
	 * Source codes run without gaps from select source 0x7000 up to 0x702b, one value each in
	 * declaration order; this customer base lies 0x800 above the start.
	 */
	public static final int CMD_SOURCE_CUSTOMER_BASE = 0x00007800;
	/*System Command Definition */
	/**
	 * *CMD_SYSTEM_RESTORESYS
	 */
	public static final int CMD_SYSTEM_RESTORESYS = 0x0000801f;
	/**
	 * *CMD_SYSTEM_SETEEPROMDATA
	 */
	public static final int CMD_SYSTEM_SETEEPROMDATA = 0x00008020;
	/**
	 * CMD_SYSTEM_GETEEPROMDATA
	 */
	public static final int CMD_SYSTEM_GETEEPROMDATA = 0x00008021;
	/**
	 * CMD_SYSTEM_SETAPSTANDBY
	 */
	public static final int CMD_SYSTEM_SETAPSTANDBY = 0x00008022;
	/**
	 * CMD_SYSTEM_GETAPSTANDBY
	 */
	public static final int CMD_SYSTEM_GETAPSTANDBY = 0x00008023;
	/**
	 * *CMD_SYSTEM_SETPRINTLEVEL
	 */
	public static final int CMD_SYSTEM_SETPRINTLEVEL = 0x00008024;
	/**
	 * CMD_SYSTEM_GETPRINTLEVEL
	 */
	public static final int CMD_SYSTEM_GETPRINTLEVEL = 0x00008025;
	/**
	 * CMD_SYSTEM_GETCHIPCAP
	 */
	public static final int CMD_SYSTEM_GETCHIPCAP = 0x00008026;
	/**
	 * CMD_SYSTEM_SETWAKEUPENABLE
	 */
	public static final int CMD_SYSTEM_SETWAKEUPENABLE = 0x00008028;
	/**
	 * CMD_SYSTEM_GETWAKEUPENABLE
	 */
	public static final int CMD_SYSTEM_GETWAKEUPENABLE = 0x00008027;
	/**
	 * CMD_SYSTEM_SETNOSIGNALSUSPEND
	 */
	public static final int CMD_SYSTEM_SETNOSIGNALSUSPEND = 0x00008029;
	/**
	 * CMD_SYSTEM_SETPOWERSAVEMODE
	 */
	public static final int CMD_SYSTEM_SETPOWERSAVEMODE = 0x0000802a;
	/**
	 * CMD_SYSTEM_GETPOWERSAVEMODE
	 */
	public static final int CMD_SYSTEM_GETPOWERSAVEMODE = 0x0000802b;
	/**
	 * CMD_SYSTEM_SETTVSYSTEM
	 */
	public static final int CMD_SYSTEM_SETTVSYSTEM = 0x0000802c;
	/**
	 * CMD_SYSTEM_GETTVSYSTEM
	 */
	public static final int CMD_SYSTEM_GETTVSYSTEM = 0x0000802d;
	/**
	 * CMD_SYSTEM_SETEPGENABLE
	 */
	public static final int CMD_SYSTEM_SETEPGENABLE = 0x0000802f;
	/**
	 * CMD_SYSTEM_GETEPGENABLE
	 */
	public static final int CMD_SYSTEM_GETEPGENABLE = 0x00008030;
	/**
	 * CMD_SYSTEM_SETAUTOUPDATEPROGENABLE
	 */
	public static final int CMD_SYSTEM_SETAUTOUPDATEPROGENABLE = 0x00008031;
	/**
	 * CMD_SYSTEM_GETAUTOUPDATEPROGENABLE
	 */
	public static final int CMD_SYSTEM_GETAUTOUPDATEPROGENABLE = 0x00008032;
	/**
	 * CMD_SYSTEM_SETDTVLOCKENABLE
	 */
	public static final int CMD_SYSTEM_SETDTVLOCKENABLE = 0x00008033;
	/**
	 * CMD_SYSTEM_GETDTVLOCKENABLE
	 */
	public static final int CMD_SYSTEM_GETDTVLOCKENABLE = 0x00008034;
	/**
	 * CMD_SYSTEM_SETPVRLEDENABLE
	 */
	public static final int CMD_SYSTEM_SETPVRLEDENABLE = 0x00008035;
	/**
	 * CMD_SYSTEM_SETWAKEUPTIMEOUTBG
	 */
	public static final int CMD_SYSTEM_SETWAKEUPTIMEOUTBG = 0x00008036;
	/**
	 * CMD_SYSTEM_SETDTVLOCKDEFAULTSTATUS
	 */
	public static final int CMD_SYSTEM_SETDTVLOCKDEFAULTSTATUS = 0x00008037;
	/**
	 * CMD_SYSTEM_SETCISHOWENABLE
	 */
	public static final int CMD_SYSTEM_SETCISHOWENABLE = 0x00008038;
	/**
	 * CMD_SYSTEM_SETWAKEUPTIMEOUTVOLUME
	 */
	public static final int CMD_SYSTEM_SETWAKEUPTIMEOUTVOLUME = 0x00008039;
	/**
	 * CMD_SYSTEM_GETWAKEUPTIMEOUTVOLUME
	 */
	public static final int CMD_SYSTEM_GETWAKEUPTIMEOUTVOLUME = 0x0000803a;
	/**
	 * CMD_SYSTEM_SETSHUTDOWNRECOVERYENABLE
	 */
	public static final int CMD_SYSTEM_SETSHUTDOWNRECOVERYENABLE = 0x0000803b;
	/**
	 * CMD_SYSTEM_GETSHUTDOWNRECOVERYENABLE
	 */
	public static final int CMD_SYSTEM_GETSHUTDOWNRECOVERYENABLE = 0x0000803c;
	/**
	 * CMD_SYSTEM_GETHDMIEDIDCAP
	 */
	public static final int CMD_SYSTEM_GETHDMIEDIDCAP = 0x0000803d;
	/**
	 * CMD_SYSTEM_UPDATEBOOTLOGO
	 */
	public static final int CMD_SYSTEM_UPDATEBOOTLOGO = 0x0000803e;
	/**
	 * CMD_SYSTEM_RESTOREDEFAULT
	 */
	public static final int CMD_SYSTEM_RESTOREDEFAULT = 0x00008000;
	/**
	 * CMD_SYSTEM_SETSCREENBLUE
	 */
	public static final int CMD_SYSTEM_SETSCREENBLUE = 0x00008001;
	/**
	 * CMD_SYSTEM_GETSCREENBLUE
	 */
	public static final int CMD_SYSTEM_GETSCREENBLUE = 0x00008002;
	/**
	 * CMD_SYSTEM_SHUTDOWN
	 */
	public static final int CMD_SYSTEM_SHUTDOWN = 0x00008003;
	/**
	 * CMD_SYSTEM_SUSPEND
	 */
	public static final int CMD_SYSTEM_SUSPEND = 0x00008004;
	/**
	 * CMD_SYSTEM_RESUME
	 */
	public static final int CMD_SYSTEM_RESUME = 0x00008005;
	/**
	 * CMD_SYSTEM_SETPOWERONPANEL
	 */
	public static final int CMD_SYSTEM_SETPOWERONPANEL = 0x00008006;
	/**
	 * CMD_SYSTEM_GETPOWERONPANEL
	 */
	public static final int  CMD_SYSTEM_GETPOWERONPANEL = 0x00008007;
	/**
	 * CMD_SYSTEM_SETLSADCKEY
	 */
	public static final int CMD_SYSTEM_SETLSADCKEY = 0x00008008;
	/**
	 * CMD_SYSTEM_GETLSADCKEY
	 */
	public static final int CMD_SYSTEM_GETLSADCKEY = 0x00008009;
	/**
	 * CMD_SYSTEM_GETBOOTVERSION
	 */
	public static final int CMD_SYSTEM_GETBOOTVERSION = 0x0000800a;
	/**
	 * CMD_SYSTEM_SETPANELFIXOUTRATE
	 */
	public static final int CMD_SYSTEM_SETPANELFIXOUTRATE = 0x0000800b;
	/**
	 * CMD_SYSTEM_SETRESUMETIMER
	 */
	public static final int CMD_SYSTEM_SETRESUMETIMER = 0x0000800c;
	/**
	 * CMD_SYSTEM_SETHDMIEDIDTYPE
	 */
	public static final int CMD_SYSTEM_SETHDMIEDIDTYPE = 0x0000800d;
	/**
	 * CMD_SYSTEM_GETHDMIEDIDTYPE
	 */
	public static final int CMD_SYSTEM_GETHDMIEDIDTYPE = 0x0000800e;
	/**
	 * CMD_SYSTEM_SETCOUNTRY
	 */
	public static final int CMD_SYSTEM_SETCOUNTRY = 0x0000800f;
	/**
	 * CMD_SYSTEM_GETCOUNTRY
	 */
	public static final int CMD_SYSTEM_GETCOUNTRY = 0x00008010;
	/**
	 * CMD_SYSTEM_GETWAKEUP
	 */
	public static final int CMD_SYSTEM_GETWAKEUP = 0x00008011;
	/**
	 * CMD_SYSTEM_GETCURRENTLOCK
	 */
	public static final int CMD_SYSTEM_GETCURRENTLOCK = 0x00008012;
	/**
	 * CMD_SYSTEM_SETLOCKENABLE
	 */
	public static final int CMD_SYSTEM_SETLOCKENABLE = 0x00008013;
	/**
	 * CMD_SYSTEM_GETLOCKENABLE
	 */
	public static final int CMD_SYSTEM_GETLOCKENABLE = 0x00008014;
	/**
	 * CMD_SYSTEM_SETLOCKPWD
	 */
	public static final int CMD_SYSTEM_SETLOCKPWD = 0x00008015;
	/**
	 * CMD_SYSTEM_GETLOCKPWD
	 */
	public static final int CMD_SYSTEM_GETLOCKPWD = 0x00008016;
	/**
	 * CMD_SYSTEM_SETLOCKSRCENABLE
	 */
	public static final int CMD_SYSTEM_SETLOCKSRCENABLE = 0x00008017;
	/**
	 * CMD_SYSTEM_GETLOCKSRCENABLE
	 */
	public static final int CMD_SYSTEM_GETLOCKSRCENABLE = 0x00008018;
	/**
	 * CMD_SYSTEM_SETLOCKPARENT
	 */
	public static final int CMD_SYSTEM_SETLOCKPARENT = 0x00008019;
	/**
	 * CMD_SYSTEM_GETLOCKPARENT
	 */
	public static final int CMD_SYSTEM_GETLOCKPARENT = 0x0000801a;
	/**
	 * CMD_SYSTEM_SETLOCKPARENTUNRATING
	 */
	public static final int CMD_SYSTEM_SETLOCKPARENTUNRATING = 0x0000801b;
	/**
	 * CMD_SYSTEM_GETLOCKPARENTUNRATING
	 */
	public static final int CMD_SYSTEM_GETLOCKPARENTUNRATING = 0x0000801c;
	/**
	 * CMD_SYSTEM_RESTOREPIC
	 */
	public static final int CMD_SYSTEM_RESTOREPIC = 0x0000801d;
	/**
	 * CMD_SYSTEM_RESTOREAUD
	 */
	public static final int CMD_SYSTEM_RESTOREAUD = 0x0000801e;
	
	/**
	 * System codes cover 0x8000 to 0x803e except 0x802e, but the block is declared starting from
	 * restore sys 0x801f and returns to 0x8000 only at restore default. Wake-up enable is a pair
	 * where the set code 0x8028 is above the get code 0x8027, so adjacency alone does not tell
	 * which is which. This customer base is 0x8800; the extra base declared after it is 0xF100,
	 * which does not follow the start-plus-0x800 rule of the other groups.
	 */
	public static final int CMD_SYSTEM_CUSTOMER_BASE = 0x00008800;
	/*extend Ext*/
	public static final int CMD_EXTRA_CUSTOMER_BASE = 0x0000F100;

	/*AUDIO Command Definition */
	public static final int CMD_AUDIO_SETSOUNDMODE = 0x00002000;
	/**
	 * Audio codes from 0x2000 to 0x200f pair set on even and get on odd values, here sound mode
	 * 0x2000/0x2001.
	 */
	public static final int CMD_AUDIO_GETSOUNDMODE = 0x00002001;
	public static final int CMD_AUDIO_SETHANGMODE = 0x00002002;
	public static final int CMD_AUDIO_GETHANGMODE = 0x00002003;
	public static final int CMD_AUDIO_SETINPUTVOLUME = 0x00002004;
	public static final int CMD_AUDIO_GETINPUTVOLUME = 0x00002005;
	public static final int CMD_AUDIO_SETVOLUME = 0x00002006;
	public static final int CMD_AUDIO_GETVOLUME = 0x00002007;
	public static final int CMD_AUDIO_SETSTEREOMODE = 0x00002008;
	public static final int CMD_AUDIO_GETSTEREOMODE = 0x00002009;
	public static final int CMD_AUDIO_SETAVSYNC = 0x0000200a;
	public static final int CMD_AUDIO_GETAVSYNC = 0x0000200b;
	public static final int CMD_AUDIO_SETSPEAKEROUTPUT = 0x0000200c;
	public static final int CMD_AUDIO_GETSPEAKEROUTPUT = 0x0000200d;
	public static final int CMD_AUDIO_SETMUTE = 0x0000200e;
	public static final int CMD_AUDIO_GETMUTE = 0x0000200f;
	/**
	 * No constant in this class takes 0x2010 or 0x2011, so after mute 0x200e/0x200f the SPDIF
	 * enable pair resumes at 0x2012 with set still even.
	 */
	public static final int CMD_AUDIO_SETSPDIFENABLE = 0x00002012;
	public static final int CMD_AUDIO_GETSPDIFENABLE = 0x00002013;
	public static final int CMD_AUDIO_SETSPDIFMODE = 0x00002014;
	public static final int CMD_AUDIO_GETSPDIFMODE = 0x00002015;
	public static final int CMD_AUDIO_SETDOLBYMODE = 0x00002016;
	public static final int CMD_AUDIO_GETDOLBYMODE = 0x00002017;
	/**
	 * ARC mode set/get 0x2018/0x2019 keeps set even, the last audio pair to do so before the
	 * get-only ARC query.
	 */
	public static final int CMD_AUDIO_SETARCMODE = 0x00002018;
	public static final int CMD_AUDIO_GETARCMODE = 0x00002019;
	/**
	 * ARC supported is a get-only code at 0x201a, which moves the parity: ARC enable has set odd
	 * 0x201b and get even 0x201c, and ARC volume 0x201d has no get partner.
	 */
	public static final int CMD_AUDIO_GETARCSUPPORTED = 0x0000201a;
	public static final int CMD_AUDIO_SETARCENABLE = 0x0000201b;
	public static final int CMD_AUDIO_GETARCENABLE = 0x0000201c;
	public static final int CMD_AUDIO_SETARCVOLUME = 0x0000201d;
	/**
	 * Subwoofer enable at 0x201e/0x201f brings set back onto even codes, and pairs continue that
	 * way up to AVC attribute 0x202c/0x202d.
	 */
	public static final int CMD_AUDIO_SETSUBWOOFERENABLE = 0x0000201e;
	public static final int CMD_AUDIO_GETSUBWOOFERENABLE = 0x0000201f;
	public static final int CMD_AUDIO_SETSUBWOOFERVOL = 0x00002020;
	public static final int CMD_AUDIO_GETSUBWOOFERVOL = 0x00002021;
	/**
	 * The general prescale pair 0x2022/0x2023 is distinct from the get-only track prescale query
	 * 0x203f further down.
	 */
	public static final int CMD_AUDIO_SETPRESCALE = 0x00002022;
	public static final int CMD_AUDIO_GETPRESCALE = 0x00002023;
	public static final int CMD_AUDIO_SETAMPMUTE = 0x00002024;
	public static final int CMD_AUDIO_GETAMPMUTE = 0x00002025;
	public static final int CMD_AUDIO_SETEFFECTPARAMETER = 0x00002026;
	public static final int CMD_AUDIO_GETEFFECTPARAMETER = 0x00002027;
	public static final int CMD_AUDIO_SETADVANCEDEFFECTPARAMETER = 0x00002028;
	public static final int CMD_AUDIO_GETADVANCEDEFFECTPARAMETER = 0x00002029;
	public static final int CMD_AUDIO_SETAUDIODEV = 0x0000202a;
	public static final int CMD_AUDIO_GETAUDIODEV = 0x0000202b;
	public static final int CMD_AUDIO_SETAVCATTR = 0x0000202c;
	public static final int CMD_AUDIO_GETAVCATTR = 0x0000202d;
	/**
	 * Stream and track queries skip 0x202e to 0x203c, which no constant here takes; stream info is
	 * 0x2040 yet is declared before track info 0x203d, track attr 0x203e and track prescale
	 * 0x203f.
	 */
	public static final int CMD_AUDIO_GETAUDIOSTREAMINFO = 0x00002040;
	public static final int CMD_AUDIO_GETTRACKINFO = 0x0000203d;
	public static final int CMD_AUDIO_GETTRACKATTR = 0x0000203e;
	public static final int CMD_AUDIO_GETTRACKPRESCALE = 0x0000203f;
	/**
	 * User audio mute is a set-only code at 0x2041, the highest audio code.
	 */
	public static final int CMD_AUDIO_SETUSRAUDIOMUTE = 0x00002041;

	/**
	 * The audio customer base is 0x2800, 0x800 above the audio start.
	 */
	public static final int CMD_AUDIO_CUSTOMER_BASE = 0x00002800;

	//factory cmd definition

	//auto adjust
	public static final int CMD_FACTORY_AUTOCALIBRATION = 0x00009000;
	/**
	 * Factory codes start with auto calibration 0x9000 and ADC gain offset set/get 0x9001/0x9002;
	 * NLA point, which takes 0x9005/0x9006 between color temp and overscan, is declared much
	 * further down.
	 */
	public static final int CMD_FACTORY_SETADCGAINOFFSET = 0x00009001;
	public static final int CMD_FACTORY_GETADCGAINOFFSET = 0x00009002;

	/**
	 * The factory color temp pair 0x9003/0x9004 is separate from the picture group's color temp
	 * pair 0x1010/0x1011.
	 */
	public static final int CMD_FACTORY_SETCOLORTEMP = 0x00009003;
	public static final int CMD_FACTORY_GETCOLORTEMP = 0x00009004;

	/**
	 * Overscan 0x9007/0x9008 and LVDS enable 0x9009/0x900a keep set on the odd code.
	 */
	public static final int CMD_FACTORY_SETOVERSCAN = 0x00009007;
	public static final int CMD_FACTORY_GETOVERSCAN = 0x00009008;
	public static final int CMD_FACTORY_SETLVDSENABLE = 0x00009009;
	public static final int CMD_FACTORY_GETLVDSENABLE = 0x0000900a;
	/**
	 * LVDS spread enable, ratio and freq fill 0x900b to 0x9010, followed by drive current
	 * 0x9011/0x9012 and com voltage 0x9013/0x9014.
	 */
	public static final int CMD_FACTORY_SETLVDSSPREADENABLE = 0x0000900b;
	public static final int CMD_FACTORY_GETLVDSSPREADENABLE = 0x0000900c;
	public static final int CMD_FACTORY_SETLVDSSPREADRATIO = 0x0000900d;
	public static final int CMD_FACTORY_GETLVDSSPREADRATIO = 0x0000900e;
	public static final int CMD_FACTORY_SETLVDSSPREADFREQ = 0x0000900f;
	public static final int CMD_FACTORY_GETLVDSSPREADFREQ = 0x00009010;
	public static final int CMD_FACTORY_SETLVDSDRVCURRENT = 0x00009011;
	public static final int CMD_FACTORY_GETLVDSDRVCURRENT = 0x00009012;
	public static final int CMD_FACTORY_SETLVDSCOMVOLTAGE = 0x00009013;
	public static final int CMD_FACTORY_GETLVDSCOMVOLTAGE = 0x00009014;
	/**
	 * DDR spread enable, ratio and freq mirror the LVDS spread trio on 0x9015 to 0x901a.
	 */
	public static final int CMD_FACTORY_SETDDRSPREADENABLE = 0x00009015;
	public static final int CMD_FACTORY_GETDDRSPREADENABLE = 0x00009016;
	public static final int CMD_FACTORY_SETDDRSPREADRATIO = 0x00009017;
	public static final int CMD_FACTORY_GETDDRSPREADRATIO = 0x00009018;
	public static final int CMD_FACTORY_SETDDRSPREADFREQ = 0x00009019;
	public static final int CMD_FACTORY_GETDDRSPREADFREQ = 0x0000901a;
	/**
	 * Gamma 0x901b/0x901c, test pattern 0x901d/0x901e and aging mode 0x901f/0x9020 still put set
	 * on the odd code.
	 */
	public static final int CMD_FACTORY_SETGAMMA = 0x0000901b;
	public static final int CMD_FACTORY_GETGAMMA = 0x0000901c;
	public static final int CMD_FACTORY_SETTESTPATTERN = 0x0000901d;
	public static final int CMD_FACTORY_GETTESTPATTERN = 0x0000901e;
	public static final int CMD_FACTORY_SETAGINGMODE = 0x0000901f;
	public static final int CMD_FACTORY_GETAGINGMODE = 0x00009020;
	/**
	 * Reset NVM is a lone command at 0x9021, which moves the parity: from panel index
	 * 0x9022/0x9023 onward set codes are even and get codes odd.
	 */
	public static final int CMD_FACTORY_RESETNVM = 0x00009021;
	public static final int CMD_FACTORY_SETPANELINDEX = 0x00009022;
	public static final int CMD_FACTORY_GETPANELINDEX = 0x00009023;
	public static final int CMD_FACTORY_SETATVINITIALCHANNEL = 0x00009024;
	public static final int CMD_FACTORY_GETATVINITIALCHANNEL = 0x00009025;
	public static final int CMD_FACTORY_SETPANELFLIPMIRROR = 0x00009026;
	public static final int CMD_FACTORY_GETPANELFLIPMIRROR = 0x00009027;
	/**
	 * This watchdog pair 0x9028/0x9029 is distinct from the watchdog time pair 0x90ad/0x90ae near
	 * the end.
	 */
	public static final int CMD_FACTORY_SETWATCHDOG = 0x00009028;
	public static final int CMD_FACTORY_GETWATCHDOG = 0x00009029;
	public static final int CMD_FACTORY_SETUART = 0x0000902a;
	public static final int CMD_FACTORY_GETUART = 0x0000902b;
	/**
	 * Over modulation 0x902c/0x902d, frequency offset 0x902e/0x902f and tuner bandwidth
	 * 0x9030/0x9031 form three consecutive set-even pairs.
	 */
	public static final int CMD_FACTORY_SETOVERMODULATION = 0x0000902c;
	public static final int CMD_FACTORY_GETOVERMODULATION = 0x0000902d;
	public static final int CMD_FACTORY_SETFREQUENCYOFFSET = 0x0000902e;
	public static final int CMD_FACTORY_GETFREQUENCYOFFSET = 0x0000902f;
	public static final int CMD_FACTORY_SETTUNERBANDWIDTH = 0x00009030;
	public static final int CMD_FACTORY_GETTUNERBANDWIDTH = 0x00009031;
	public static final int CMD_FACTORY_SETNRTHRESHOLD = 0x00009032;
	public static final int CMD_FACTORY_GETNRTHRESHOLD = 0x00009033;
	public static final int CMD_FACTORY_SETAVCTHRESHOLD = 0x00009034;
	public static final int CMD_FACTORY_GETAVCTHRESHOLD = 0x00009035;
	/**
	 * The power mode and power music codes fill 0x9036 to 0x903d as four set/get pairs: mode,
	 * music, music volume and music number.
	 */
	public static final int CMD_FACTORY_SETPOWERMODE = 0x00009036;
	public static final int CMD_FACTORY_GETPOWERMODE = 0x00009037;
	public static final int CMD_FACTORY_SETPOWERMUSIC = 0x00009038;
	public static final int CMD_FACTORY_GETPOWERMUSIC = 0x00009039;
	/**
	 * 0x0000903A and the lower-case 0x0000903b beside it are consecutive ints; hex digit case does
	 * not change the value.
	 */
	public static final int CMD_FACTORY_SETPOWERMUSICVOL = 0x0000903A;
	public static final int CMD_FACTORY_GETPOWERMUSICVOL = 0x0000903b;
	public static final int CMD_FACTORY_SETPOWERMUSICNO = 0x0000903c;
	public static final int CMD_FACTORY_GETPOWERMUSICNO = 0x0000903d;
	public static final int CMD_FACTORY_SETSUSPENDMODE = 0x0000903e;
	public static final int CMD_FACTORY_GETSUSPENDMODE = 0x0000903f;
	/**
	 * The VBO, GMAC and USB3 clock, spread and drive codes fill 0x9040 to 0x905d as
	 * set-even/get-odd pairs, for example VBO spread ratio 0x9044/0x9045.
	 */
	public static final int CMD_FACTORY_SETVBOCLKENABLE = 0x00009040;
	public static final int CMD_FACTORY_GETVBOCLKENABLE = 0x00009041;
	public static final int CMD_FACTORY_SETVBOSPREADENABLE = 0x00009042;
	public static final int CMD_FACTORY_GETVBOSPREADENABLE = 0x00009043;
	public static final int CMD_FACTORY_SETVBOSPREADRATIO = 0x00009044;
	public static final int CMD_FACTORY_GETVBOSPREADRATIO = 0x00009045;
	public static final int CMD_FACTORY_SETVBOSPREADFREQ = 0x00009046;
	public static final int CMD_FACTORY_GETVBOSPREADFREQ = 0x00009047;
	public static final int CMD_FACTORY_SETVBODRVCUR = 0x00009048;
	public static final int CMD_FACTORY_GETVBODRVCUR = 0x00009049;
	public static final int CMD_FACTORY_SETVBOEMPHASIS = 0x0000904a;
	public static final int CMD_FACTORY_GETVBOEMPHASIS = 0x0000904b;
	public static final int CMD_FACTORY_SETGMACCLKENABLE = 0x0000904c;
	public static final int CMD_FACTORY_GETGMACCLKENABLE = 0x0000904d;
	public static final int CMD_FACTORY_SETGMACSPREADENABLE = 0x0000904e;
	public static final int CMD_FACTORY_GETGMACSPREADENABLE = 0x0000904f;
	public static final int CMD_FACTORY_SETGMACSPREADRATIO = 0x00009050;
	public static final int CMD_FACTORY_GETGMACSPREADRATIO = 0x00009051;
	public static final int CMD_FACTORY_SETGMACSPREADFREQ = 0x00009052;
	public static final int CMD_FACTORY_GETGMACSPREADFREQ = 0x00009053;
	public static final int CMD_FACTORY_SETGMACDRVCUR = 0x00009054;
	public static final int CMD_FACTORY_GETGMACDRVCUR = 0x00009055;
	public static final int CMD_FACTORY_SETUSB3SPREADENABLE = 0x00009056;
	public static final int CMD_FACTORY_GETUSB3SPREADENABLE = 0x00009057;
	public static final int CMD_FACTORY_SETUSB3SPREADRATIO = 0x00009058;
	public static final int CMD_FACTORY_GETUSB3SPREADRATIO = 0x00009059;
	public static final int CMD_FACTORY_SETUSB3SPREADFREQ = 0x0000905a;
	public static final int CMD_FACTORY_GETUSB3SPREADFREQ = 0x0000905b;
	public static final int CMD_FACTORY_SETUSB3DRVCUR = 0x0000905c;
	public static final int CMD_FACTORY_GETUSB3DRVCUR = 0x0000905d;
	/**
	 * PLL enable 0x905e/0x905f, CI clock enable 0x9060/0x9061 and VDAC enable 0x9062/0x9063
	 * continue the set-even pattern.
	 */
	public static final int CMD_FACTORY_SETPLLENABLE = 0x0000905e;
	public static final int CMD_FACTORY_GETPLLENABLE = 0x0000905f;
	public static final int CMD_FACTORY_SETCICLKENABLE = 0x00009060;
	public static final int CMD_FACTORY_GETCICLKENABLE = 0x00009061;
	public static final int CMD_FACTORY_SETVDACENABLE = 0x00009062;
	public static final int CMD_FACTORY_GETVDACENABLE = 0x00009063;
	/**
	 * AEF enable is a set-only code at 0x9064, so the I2C enable pair that follows has set odd
	 * 0x9065 and get even 0x9066.
	 */
	public static final int CMD_FACTORY_SETAEFENABLE = 0x00009064;
	public static final int CMD_FACTORY_SETI2CENABLE = 0x00009065;
	public static final int CMD_FACTORY_GETI2CENABLE = 0x00009066;
	/**
	 * This factory EDID type pair 0x9067/0x9068 is separate from the system group's HDMI EDID type
	 * pair 0x800d/0x800e.
	 */
	public static final int CMD_FACTORY_SETEDIDTYPE = 0x00009067;
	public static final int CMD_FACTORY_GETEDIDTYPE = 0x00009068;
	/**
	 * NLA item 0x906c/0x906d is declared ahead of UART data 0x9069/0x906a and panel description
	 * 0x906b, so the numbers here do not rise line by line.
	 */
	public static final int CMD_FACTORY_SETNLAITEM = 0x0000906c;
	public static final int CMD_FACTORY_GETNLAITEM = 0x0000906d;
	public static final int CMD_FACTORY_SETUARTDATA = 0x00009069;
	public static final int CMD_FACTORY_GETUARTDATA = 0x0000906a;
	public static final int CMD_FACTORY_GETPANELDESC = 0x0000906b;
	/**
	 * MAC address set/get take 0x906f/0x9070; no constant in this class takes 0x906e.
	 */
	public static final int CMD_FACTORY_SETMACADDRESS = 0x0000906f;
	public static final int CMD_FACTORY_GETMACADDRESS = 0x00009070;
	/**
	 * The eight gain getters are listed here out of order and their setters further down; for each
	 * gain the get code is the set code plus one, for example sharp gain set 0x9071 and get
	 * 0x9072, or CTI gain set 0x907f and get 0x9080, so together the sixteen codes fill 0x9071 to
	 * 0x9080.
	 */
	public static final int CMD_FACTORY_GETCTIGAIN = 0x00009080;
	public static final int CMD_FACTORY_GETSATGAIN = 0x00009078;
	public static final int CMD_FACTORY_GETBRIGAIN = 0x0000907c;
	public static final int CMD_FACTORY_GETHUEGAIN = 0x0000907a;
	public static final int CMD_FACTORY_GETSHARPGAIN = 0x00009072;
	public static final int CMD_FACTORY_GETDCIGAIN = 0x00009076;
	public static final int CMD_FACTORY_GETNRGAIN = 0x0000907e;
	public static final int CMD_FACTORY_GETACMGAIN = 0x00009074;
	/**
	 * Drive current range is 0x90b0 and sits numerically among the other range queries 0x90af to
	 * 0x90b3 declared further down, not with the gain codes around it.
	 */
	public static final int CMD_FACTORY_GETDRVCURRENTRANGE = 0x000090b0;
	/**
	 * NLA point set/get 0x9005/0x9006 fill the gap between color temp 0x9004 and overscan 0x9007.
	 */
	public static final int CMD_FACTORY_SETNLAPOINT = 0x00009005;
	public static final int CMD_FACTORY_GETNLAPOINT = 0x00009006;
	/**
	 * Setters are declared in a different order from their getters above; pair them by value, each
	 * setter being one below its getter.
	 */
	public static final int CMD_FACTORY_SETHUEGAIN = 0x00009079;
	public static final int CMD_FACTORY_SETBRIGAIN = 0x0000907b;
	public static final int CMD_FACTORY_SETCTIGAIN = 0x0000907f;
	public static final int CMD_FACTORY_SETNRGAIN = 0x0000907d;
	public static final int CMD_FACTORY_SETSHARPGAIN = 0x00009071;
	public static final int CMD_FACTORY_SETSATGAIN = 0x00009077;
	public static final int CMD_FACTORY_SETDCIGAIN = 0x00009075;
	public static final int CMD_FACTORY_SETACMGAIN = 0x00009073;

	/**
	 * Window rotation is declared get first, but set is 0x9082 and get 0x9083; 0x9081, between
	 * them and the CTI getter, belongs to the ADC scope query near the end.
	 */
	public static final int CMD_FACTORY_GETWINDOWROTATION = 0x00009083;
	public static final int CMD_FACTORY_SETWINDOWROTATION = 0x00009082;

	/**
	 * Upgrade ext chip 0x9084 is a lone command; com voltage and drive current follow with set on
	 * the lower code, 0x9085/0x9086 and 0x9087/0x9088, though com voltage is declared get first.
	 */
	public static final int CMD_FACTORY_UPGRADEEXTCHIP = 0x00009084;
	public static final int CMD_FACTORY_GETCOMVOLTAGE = 0x00009086;
	public static final int CMD_FACTORY_SETCOMVOLTAGE = 0x00009085;
	public static final int CMD_FACTORY_SETDRVCURRENT = 0x00009087;
	public static final int CMD_FACTORY_GETDRVCURRENT = 0x00009088;

	/**
	 * The WOL, sink delay and EMMC spread codes are listed from the high block down, 0x90a2 to
	 * 0x909a, though each set/get pair keeps set on the lower value.
	 */
	public static final int CMD_FACTORY_SETWOLMODE = 0x000090a2;
	public static final int CMD_FACTORY_GETWOLMODE = 0x000090a3;
	public static final int CMD_FACTORY_SETSINKDELAY = 0x000090a0;
	public static final int CMD_FACTORY_GETSINKDELAY = 0x000090a1;
	public static final int CMD_FACTORY_SETEMMCSPREADENABLE = 0x0000909a;
	public static final int CMD_FACTORY_GETEMMCSPREADENABLE = 0x0000909b;
	public static final int CMD_FACTORY_SETEMMCSPREADRATIO = 0x0000909c;
	public static final int CMD_FACTORY_GETEMMCSPREADRATIO = 0x0000909d;
	public static final int CMD_FACTORY_SETEMMCSPREADFREQ = 0x0000909e;
	public static final int CMD_FACTORY_GETEMMCSPREADFREQ = 0x0000909f;

	/**
	 * The generic spread and emphasis codes fill 0x9089 to 0x9090 in reverse block order: emphasis
	 * 0x9089/0x908a, ratio 0x908b/0x908c, freq 0x908d/0x908e, enable 0x908f/0x9090.
	 */
	public static final int CMD_FACTORY_SETSPREADENABLE = 0x0000908f;
	public static final int CMD_FACTORY_GETSPREADENABLE = 0x00009090;
	public static final int CMD_FACTORY_SETSPREADFREQ = 0x0000908d;
	public static final int CMD_FACTORY_GETSPREADFREQ = 0x0000908e;
	public static final int CMD_FACTORY_SETSPREADRATIO = 0x0000908b;
	public static final int CMD_FACTORY_GETSPREADRATIO = 0x0000908c;
	public static final int CMD_FACTORY_SETEMPHASIS = 0x00009089;
	public static final int CMD_FACTORY_GETEMPHASIS = 0x0000908a;

	/**
	 * Audio output delay takes 0x9092/0x9093, while bin version info, get-only at 0x9091, is
	 * declared after the pair it precedes numerically.
	 */
	public static final int CMD_FACTORY_SETAUDIOOUTPUTDELAY = 0x00009092;
	public static final int CMD_FACTORY_GETAUDIOOUTPUTDELAY = 0x00009093;
	public static final int CMD_FACTORY_GETBINVERSIONINFO = 0x00009091;

	/**
	 * MPLUS mode, TVD pedestal enable and UART VGA DDC mode fill 0x9094 to 0x9099, up to just
	 * below the EMMC spread codes at 0x909a.
	 */
	public static final int CMD_FACTORY_SETMPLUSMODE = 0x00009094;
	public static final int CMD_FACTORY_GETMPLUSMODE = 0x00009095;
	public static final int CMD_FACTORY_SETTVDPEDESTALENABLE = 0x00009096;
	public static final int CMD_FACTORY_GETTVDPEDESTALENABLE = 0x00009097;
	public static final int CMD_FACTORY_SETUARTVGADDCMODE = 0x00009098;

	public static final int CMD_FACTORY_GETUARTVGADDCMODE = 0x00009099;
	/**
	 * LVDS bit mode 0x90a4/0x90a5 is declared set first, but map, swap and format are declared get
	 * first; in each the set code is one below the get, for example map set 0x90a6 and get 0x90a7.
	 */
	public static final int CMD_FACTORY_SETLVDSBITMODE =0x000090a4;
	public static final int CMD_FACTORY_GETLVDSBITMODE = 0x000090a5;
	public static final int CMD_FACTORY_GETLVDSMAP =0x000090a7;
	public static final int CMD_FACTORY_SETLVDSMAP = 0x000090a6;
	public static final int CMD_FACTORY_GETLVDSSWAP =0x000090a9;
	public static final int CMD_FACTORY_SETLVDSSWAP = 0x000090a8;
	public static final int CMD_FACTORY_GETLVDSFORMAT =0x000090ab;
	public static final int CMD_FACTORY_SETLVDSFORMAT = 0x000090aa;
	/**
	 * Reset LVDS setting is a lone command at 0x90ac, after the last LVDS pair 0x90aa/0x90ab.
	 */
	public static final int CMD_FACTORY_RESETLVDSSETTING =0x000090ac;

	/**
	 * Watchdog time set/get 0x90ad/0x90ae is separate from the watchdog pair at 0x9028/0x9029.
	 */
	public static final int CMD_FACTORY_SETWATCHDOGTIME =0x000090ad;
	public static final int CMD_FACTORY_GETWATCHDOGTIME =0x000090ae;
	/**
	 * The range queries take 0x90af and 0x90b1 to 0x90b3, with drive current range 0x90b0 declared
	 * earlier; panel interface type 0x90b4 follows them.
	 */
	public static final int CMD_FACTORY_GETCOMVOLTAGERANGE =0x000090af;
	public static final int CMD_FACTORY_GETEMPHASISRANGE =0x000090b1;
	public static final int CMD_FACTORY_GETSPREADRATIORANGE =0x000090b2;
	public static final int CMD_FACTORY_GETSPREADFREQRANGE =0x000090b3;
	public static final int CMD_FACTORY_GETPANELINTFTYPE =0x000090b4;

	/**
	 * Log record set/get takes 0x90b5/0x90b6, still below the factory customer base.
	 */
	public static final int CMD_FACTORY_SETLOGRECORD =0x000090b5;
	public static final int CMD_FACTORY_GETLOGRECORD =0x000090b6;
	/**
	 * The ADC scope query is 0x9081, the one value between the CTI gain getter 0x9080 and window
	 * rotation set 0x9082.
	 */
	public static final int CMD_FACTORY_GETADCSCOPE =0x00009081;
	/**
	 * USB speed test is 0x90b9, the highest built-in factory code; no constant in this class takes
	 * 0x90b7 or 0x90b8.
	 */
	public static final int CMD_FACTORY_STARTUSBSPEEDTEST =0x000090b9;

	/**
	 * The factory customer base 0x9800 is the only base in this class with codes derived from it
	 * here, the six customer factory constants below.
	 */
	public static final int CMD_FACTORY_CUSTOMER_BASE = 0x00009800;
	/**
	 * Each of these is the base plus a small offset and is still a compile-time constant. Worked
	 * out: LED GPIO 0x9801, control GPIO 0x9802, set ZVT aging 0x9803, get ZVT aging 0x9804, get
	 * serial number 0x9805, set serial number 0x9806. Writing the offset as 0x01 or as 2 makes no
	 * difference to the int.
	 */
	public static final int CMD_FACTORY_CUSTOMER_LED_GPIO			= CMD_FACTORY_CUSTOMER_BASE + 0x01;
	public static final int CMD_FACTORY_CUSTOMER_CONTROL_GPIO		= CMD_FACTORY_CUSTOMER_BASE + 2;
	/**
	 * ZVT aging is declared get first, but the get offset is 4 and the set offset 3, so set is
	 * 0x9803 and get 0x9804; serial number puts get at +5 and set at +6.
	 */
	public static final int CMD_FACTORY_CUSTOMER_GET_ZVT_AGING		= CMD_FACTORY_CUSTOMER_BASE + 4;
	public static final int CMD_FACTORY_CUSTOMER_SET_ZVT_AGING		= CMD_FACTORY_CUSTOMER_BASE + 3;
	public static final int CMD_FACTORY_CUSTOMER_GET_SERIALNO		= CMD_FACTORY_CUSTOMER_BASE + 5;
	public static final int CMD_FACTORY_CUSTOMER_SET_SERIALNO       = CMD_FACTORY_CUSTOMER_BASE + 6;

	/*HDMITx Command Definition */
	public static final int CMD_HDMITX_SETTIMMINGFORMAT = 0x0000A000;
	/**
	 * The HDMITx codes run without gaps from 0xA000 to 0xA009: timing format set, get and list on
	 * 0xA000 to 0xA002, then color format set, get and list on 0xA003 to 0xA005.
	 */
	public static final int CMD_HDMITX_GETTIMMINGFORMAT = 0x0000A001;
	public static final int CMD_HDMITX_GETTIMMINGFORMATLIST = 0x0000A002;
	public static final int CMD_HDMITX_SETCOLORFORMAT = 0x0000A003;
	public static final int CMD_HDMITX_GETCOLORFORMAT = 0x0000A004;
	public static final int CMD_HDMITX_GETCOLORFORMATLIST = 0x0000A005;
	/**
	 * Connected status 0xA006, HDCP set 0xA007, HDCP capability 0xA008 and HDMI format set 0xA009
	 * are single codes with no matching pair.
	 */
	public static final int CMD_HDMITX_GETCONNECTEDSTATUS = 0x0000A006;
	public static final int CMD_HDMITX_SETHDMITXHDCP = 0x0000A007;
	public static final int CMD_HDMITX_GETHDCPCAPABILITY = 0x0000A008;
	public static final int CMD_HDMITX_SETHDMIFORMAT = 0x0000A009;
	/**
	 * The HDMITx customer base is 0xA800, 0x800 above the group start.
	 */
	public static final int CMD_HDMITX_CUSTOMER_BASE = 0x0000A800;


	/*CEC Command Definition */
	public static final int CMD_CEC_GETUISTATUS = 0x00005000;
	/**
	 * CEC starts with get UI status 0x5000 below set 0x5001, the reverse of the set-first order
	 * used in most groups; the codes then run without gaps to 0x5010.
	 */
	public static final int CMD_CEC_SETUISTATUS = 0x00005001;
	public static final int CMD_CEC_SETUICOMMAND = 0x00005002;
	/**
	 * The upper-case 0X prefix is the same as 0x, so 0X00005003 is the int 0x5003.
	 */
	public static final int CMD_CEC_DEBUG = 0X00005003;
	public static final int CMD_CEC_GETDEVLIST = 0X00005004;
	public static final int CMD_CEC_REQUESTMENU = 0X00005005;
	public static final int CMD_CEC_SELECTDEVICE = 0X00005006;
	public static final int CMD_CEC_SETMENULAG = 0X00005007;
	public static final int CMD_CEC_BROADVENDORID = 0X00005008;
	public static final int CMD_CEC_SENDCECCMD = 0X00005009;
	/**
	 * The TIF variant of send command is 0x500A, one above the plain send 0x5009; TIF CEC option
	 * set/get later takes 0x500F/0x5010.
	 */
	public static final int CMD_CEC_SENDTIFCECCMD = 0X0000500A;
	public static final int CMD_CEC_SETARCAVAILABLE = 0X0000500B;
	/**
	 * The three HDMI queries, RX CEC address, ARC source and port number, take 0x500C to 0x500E as
	 * get-only codes.
	 */
	public static final int CMD_CEC_GETHDMIRXCECADDR = 0X0000500C;
	public static final int CMD_CEC_GETHDMIARCSRC = 0X0000500D;
	public static final int CMD_CEC_GETHDMIPORTNUM = 0X0000500E;
	public static final int CMD_CEC_SETTIFCECOPTION = 0X0000500F;
	public static final int CMD_CEC_GETTIFCECOPTION = 0X00005010;

	/**
	 * The CEC customer base is 0x5800, 0x800 above the CEC start.
	 */
	public static final int CMD_CEC_CUSTOMER_BASE= 0x00005800;

	/*3D Command Definition */
	public static final int CMD_3D_SET3DMODE = 0x00003000;
	/**
	 * The 3D group pairs set on even and get on odd from 3D mode 0x3000/0x3001 through 3D to 2D
	 * 0x3008/0x3009, followed by the get-only 3D status query at 0x300a.
	 */
	public static final int CMD_3D_GET3DMODE = 0x00003001;
	public static final int CMD_3D_SETSWITCHLR = 0x00003002;
	public static final int CMD_3D_GETSWITCHLR = 0x00003003;
	public static final int CMD_3D_SETDEPTH = 0x00003004;
	public static final int CMD_3D_GETDEPTH = 0x00003005;
	public static final int CMD_3D_SETVIEW = 0x00003006;
	public static final int CMD_3D_GETVIEW = 0x00003007;
	public static final int CMD_3D_SET3DTO2D = 0x00003008;
	public static final int CMD_3D_GET3DTO2D = 0x00003009;
	public static final int CMD_3D_GET3DSTATUS= 0x0000300a;
	/**
	 * The 3D customer base is 0x3800, 0x800 above the group start and above the highest built-in
	 * 3D code 0x300a.
	 */
	public static final int CMD_3D_CUSTOMER_BASE = 0x00003800;
}
