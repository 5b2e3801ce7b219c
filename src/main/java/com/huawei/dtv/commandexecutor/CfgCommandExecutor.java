package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

/**
 * The Class CfgCommandExecutor.
 */
public class CfgCommandExecutor extends CommandExecutor {

    /**
     * These two codes are written in hex, unlike the decimal codes below, so they fall in a
     * separate range.
     */
    private static final int CMD_CFG_RESTORE_DEFAULT_CONFIG = 0x10801;

    private static final int CMD_CFG_GET_CONFIG_FILE_INT_VALUE = 0x10802;

    // GET country code
    private static final int CMD_CFG_GET_COUNTRY_CODE = 2049;

    // SET country code
    private static final int CMD_CFG_SET_COUNTRY_CODE = 2050;

    // GET AREACODE
    private static final int CMD_CFG_GET_AREA_CODE = 2051;

    // SET AREACODE
    private static final int CMD_CFG_SET_AREA_CODE = 2052;

    // GET STRING VALUE
    private static final int CMD_CFG_GET_STRING_VALUE = 2053;

    // SET STRING VALUE
    private static final int CMD_CFG_SET_STRING_VALUE = 2054;

    // GET INT VALUE
    private static final int CMD_CFG_GET_INT_VALUE = 2055;

    // SET INT VALUE
    private static final int CMD_CFG_SET_INT_VALUE = 2056;

    private static final int CMD_CFG_SET_LANG = 2057;

    private static final int CMD_CFG_GET_LANG = 2058;

    // SET SCREENBLUE ENABLE
    private static final int CMD_CFG_SET_SCREENBLUE_ENABLE = 2059;

    // GET SCREENBLUE ENABLE
    private static final int CMD_CFG_GET_SCREENBLUE_ENABLE = 2060;

    /**
     * Gets the country.
     * 
     * @return the country
     */
    public String cfgGetCountry() {
        String countryCode = "";
        Parcel dataParcel = Parcel.obtain();
        dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        dataParcel.writeInt(CMD_CFG_GET_COUNTRY_CODE);
        Parcel retParcel = Parcel.obtain();

        invokeex(dataParcel, retParcel);

        // On a nonzero status the string is not read and "" is returned. Callers cannot tell a
        // failure from an empty country code.
        if (retParcel.readInt() != 0) {
            countryCode = "";
        } else {
            countryCode = retParcel.readString();
        }

        dataParcel.recycle();
        retParcel.recycle();
        Log.d("HiDtvMediaPlayer", "getCountry = " + countryCode);

        return countryCode;
    }

    /**
     * @Description:Gets the current GUImenu language. 
     */
	public String cfgGetLang() {
		String language = "";
		Parcel dataParcel = Parcel.obtain();
		dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
		dataParcel.writeInt(CMD_CFG_GET_LANG);
		Parcel retParcel = Parcel.obtain();

		invokeex(dataParcel, retParcel);

		// Same layout as the country reply: a status int, then a string only when the status is 0.
		if (retParcel.readInt() != 0) {
			language = "";
		} else {
			language = retParcel.readString();
		}

		dataParcel.recycle();
		retParcel.recycle();
		Log.d("HiDtvMediaPlayer", "cfgGetLang = " + language);

		return language;
	}

    /**
     * @Description:Sets the current GUImenu language. 
     */
	public int cfgSetLang(String language) {
		Log.d("HiDtvMediaPlayer", "Language : " + language);

		Parcel dataParcel = Parcel.obtain();
		dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
		dataParcel.writeInt(CMD_CFG_SET_LANG);
		dataParcel.writeString(language);

		Parcel retParcel = Parcel.obtain();

		invokeex(dataParcel, retParcel);

		// A nonzero status is logged and still returned to the caller.
		int ret = retParcel.readInt();
		if (ret != 0)
			Log.e("HiDtvMediaPlayer", "SetLang fail, ret = " + ret);

		dataParcel.recycle();
		retParcel.recycle();

		return ret;

	}

    /**
     * Sets the country.
     * 
     * @param country the country
     * @return the int
     */
    public int cfgSetCountry(String country) {
        Log.d("HiDtvMediaPlayer", "setCountry : " + country);

        Parcel dataParcel = Parcel.obtain();
        dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        dataParcel.writeInt(CMD_CFG_SET_COUNTRY_CODE);
        dataParcel.writeString(country);

        Parcel retParcel = Parcel.obtain();

        invokeex(dataParcel, retParcel);

        int ret = retParcel.readInt();
        if (ret != 0)
            Log.e("HiDtvMediaPlayer", "setCountry fail, ret = " + ret);

        dataParcel.recycle();
        retParcel.recycle();

        return ret;
    }

    /**
     * Gets the area code.
     * 
     * @return current area code
     */
    public int cfgGetAreaCode() {
        int areaCode = 0;
        Parcel dataParcel = Parcel.obtain();

        dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        dataParcel.writeInt(CMD_CFG_GET_AREA_CODE);

        Parcel retParcel = Parcel.obtain();

        invokeex(dataParcel, retParcel);

        int ret = retParcel.readInt();
        // On a nonzero status the area code is not read and the status is returned instead.
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "getAreaCode fail, ret = " + ret);
            areaCode = ret;
        } else {
            areaCode = retParcel.readInt();
        }
        dataParcel.recycle();
        retParcel.recycle();
        Log.d("HiDtvMediaPlayer", "getAreaCode = " + areaCode);

        return areaCode;
    }

    /**
     * Sets the area code.
     * 
     * @param areaCode the area code
     * @return the int
     */
    public int cfgSetAreaCode(int areaCode) {
        Log.d("HiDtvMediaPlayer", "setAreaCode : " + areaCode);

        Parcel dataParcel = Parcel.obtain();
        dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        dataParcel.writeInt(CMD_CFG_SET_AREA_CODE);
        dataParcel.writeInt(areaCode);

        Parcel retParcel = Parcel.obtain();

        invokeex(dataParcel, retParcel);

        int ret = retParcel.readInt();
        if (ret != 0)
            Log.e("HiDtvMediaPlayer", "setAreaCode fail, ret = " + ret);

        dataParcel.recycle();
        retParcel.recycle();

        return ret;
    }

    /**
     * Get string with the specified key.
     * 
     * @param key the key name.
     * @param defValue the default value.
     * @return the string corresponding to the key. If the <$key> does not exist, defValue is
     *         returned.
     */
    public String cfgGetString(String key, String defValue) {
        Log.d("HiDtvMediaPlayer", "get string value " + "key = " + key);

        Parcel dataParcel = Parcel.obtain();
        dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        dataParcel.writeInt(CMD_CFG_GET_STRING_VALUE);
        dataParcel.writeString(key);
        // The default is sent to the service and also used locally when the reply status is
        // nonzero.
        dataParcel.writeString(defValue);

        Parcel retParcel = Parcel.obtain();

        invokeex(dataParcel, retParcel);

        String result = "";
        if (retParcel.readInt() != 0) {
            // On failure the reply string is never read, so defValue comes back unchanged.
            result = defValue;
        } else {
            result = retParcel.readString();
        }

        dataParcel.recycle();
        retParcel.recycle();
        return result;
    }

    /**
     * Set string with the specified key.
     * 
     * @param key the key name.
     * @param value the string to assign.
     * @return 0 represent success, other for error.
     */
    public int cfgSetString(String key, String value) {
        Log.d("HiDtvMediaPlayer", "set string value");

        Parcel dataParcel = Parcel.obtain();
        dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        dataParcel.writeInt(CMD_CFG_SET_STRING_VALUE);
        dataParcel.writeString(key);
        dataParcel.writeString(value);

        Parcel retParcel = Parcel.obtain();

        invokeex(dataParcel, retParcel);

        int ret = retParcel.readInt();

        dataParcel.recycle();
        retParcel.recycle();

        return ret;
    }

    /**
     * Get int with the specified key.
     * 
     * @param key the key name.
     * @param defValue the default value.
     * @return the int corresponding to the key. On failure, the error code is returned.
     */
    public int cfgGetInt(String key, int defValue) {
        Log.d("HiDtvMediaPlayer", "get int value");

        Parcel dataParcel = Parcel.obtain();
        dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        dataParcel.writeInt(CMD_CFG_GET_INT_VALUE);
        dataParcel.writeString(key);
        // The default is passed to the service, but on failure the local code below returns the
        // status, not this value.
        dataParcel.writeInt(defValue);

        Parcel retParcel = Parcel.obtain();

        invokeex(dataParcel, retParcel);

        int result = 0;
        int ret = retParcel.readInt();
        // This logs the status word, not the value that was read.
        Log.d("HiDtvMediaPlayer", "get int value = " + ret);
        // A nonzero status is returned in place of the value. A stored value equal to an error
        // code looks the same as a failure.
        if (ret != 0) {
            result = ret;
        } else {
            result = retParcel.readInt();
        }

        dataParcel.recycle();
        retParcel.recycle();
        return result;
    }

    /**
     * Set int with the specified key.
     * 
     * @param key the key name.
     * @param value the int to assign.
     * @return 0 represent success, other for error.
     */
    public int cfgSetInt(String key, int value) {
        Log.d("HiDtvMediaPlayer", "set int value key:" + key + "value:" + value);

        Parcel dataParcel = Parcel.obtain();
        dataParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        dataParcel.writeInt(CMD_CFG_SET_INT_VALUE);
        dataParcel.writeString(key);
        dataParcel.writeInt(value);

        Parcel retParcel = Parcel.obtain();

        invokeex(dataParcel, retParcel);

        int ret = retParcel.readInt();

        dataParcel.recycle();
        retParcel.recycle();

        return ret;
    }

    /**
     * Not supported; the arguments are ignored.
     * 
     * @param key the key name.
     * @param appName section name.
     * @param defaultValue default value.
     * @return always 1.
     */
    public int cfgGetConfigFileInt(String key, String appName, int defaultValue) {
        return 1;
    }

    /**
     * Restores the default configuration.
     */
    public int cfgRestoreDefaultConfig() {
        Log.d("HiDtvMediaPlayer", "restoreDefaultConfig");
        // Sends only the command code, with no arguments.
        return excuteCommand(CMD_CFG_RESTORE_DEFAULT_CONFIG);
    }

    /**
     * Set screenBlue Enable.
     * 
     * @param enable screenBlue Enable.
     * @return the int. Success is 0.
     */
    public int cfgSetScreenBlueEnable(boolean enable) {
        Log.d("HiDtvMediaPlayer", "screenBlueEnable : " + enable);

        // The flag is sent as 1 or 0.
        return excuteCommand(CMD_CFG_SET_SCREENBLUE_ENABLE, enable ? 1 : 0);
    }

    /**
     * Gets the screenBlue Enable.
     * 
     * @return Return screenBlue Enable.
     */
    public boolean cfgGetScreenBlueEnable() {
        Log.d("HiDtvMediaPlayer", "cfgGetScreenBlueEnable");
        // Only a reply of exactly 1 counts as enabled. Every other value reads as disabled.
        return 1 == excuteCommandGetII(CMD_CFG_GET_SCREENBLUE_ENABLE);
    }

}
