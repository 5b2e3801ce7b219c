/*
 * Exposes the common DTV controls: preparing and releasing the stack, selecting the DTV system and
 * network source type, reading the stack version, and attaching surfaces and displays for video.
 * Simple commands go through excuteCommand or excuteCommandGetII with an id. Commands that carry
 * arguments or return strings build a Parcel with the interface token, the command id and the
 * arguments, call invokeex, then read a status int first from the reply. Surface and display work
 * is handed straight to the player, and the display call first queries a window handle through a
 * command.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.selnelor.dtv.network.EnNetworkType;

public class CommonCommandExecutor  extends CommandExecutor
{
	/*command id*/
	private static final int    CMD_COMM_PREPARE_DTV               = CMD_COMMON_BASE + 1;
	private static final int    CMD_COMM_UNPREPARE_DTV             = CMD_COMMON_BASE + 2;	
	/**
	 * Ids with CMD_JAVA_BASE added, such as 65536+256+1=65793 for set surface, form a range
	 * separate from the plain common ids 257 to 266.
	 */
	private static final int    CMD_COMM_SET_SURFACE               = CMD_JAVA_BASE + CMD_COMMON_BASE + 1;	
	
	private static final int    CMD_COMM_SET_DISPLAY               = CMD_JAVA_BASE + CMD_COMMON_BASE + 2;	
	private static final int    CMD_COMM_GET_WIND_HANDLE           = CMD_JAVA_BASE + CMD_COMMON_BASE + 3;	
	private static final int    CMD_COMM_CLEAR_DISPLAY             = CMD_JAVA_BASE + CMD_COMMON_BASE + 4;	
	
	private static final int    CMD_COMM_CLEAR_SURFACE             = CMD_JAVA_BASE + CMD_COMMON_BASE + 5;	
	private static final int    CMD_COMM_SET_SOURCE_TYPE           = CMD_COMMON_BASE + 3;	
	private static final int    CMD_COMM_GET_SOURCE_TYPE           = CMD_COMMON_BASE + 4;	
	private static final int    CMD_COMM_GET_LAST_DTV_SOURCE_TYPE  = CMD_COMMON_BASE + 5;	
	private static final int    CMD_COMM_GET_SUPPORT_SOURCE_TYPE   = CMD_COMMON_BASE + 6;	
	private static final int    CMD_COMM_FACTORY_RESET              = CMD_COMMON_BASE + 7;	
	private static final int    CMD_COMM_GET_STACK_VERSION          = CMD_COMMON_BASE + 8;	
	private static final int    CMD_COMM_RELEASE_DB                 = CMD_COMMON_BASE + 9;	
	private static final int    CMD_COMM_RESUME_DB                  = CMD_COMMON_BASE + 10;	
	
	private static final int HI_SVR_PVR_MAX_CIPHER_KEY_LEN  = 128;

	private static final int TAG_PVR_GET_AUDIO              = 1;
    
    //command->MID_COMM
    
    
    public int commPrepareDTV(){
        Log.d(TAG, "prepareDTV");
        return excuteCommand(CMD_COMM_PREPARE_DTV);
    }
    
    public int commUnPrepareDTV(){
    	Log.d(TAG, "unPrepareDTV");
        return excuteCommand(CMD_COMM_UNPREPARE_DTV);
    }
    
	public int commReleaseDTVMem()
	{
		Log.d(TAG, "releaseDTVMem");
        // Releasing DTV memory sends the release-DB command, id 265, and commResumeDTVMem sends id
        // 266.
        return excuteCommand(CMD_COMM_RELEASE_DB);
	}
	
	public int commResumeDTVMem()
	{
		Log.d(TAG, "resumeDTVMem");
        return excuteCommand(CMD_COMM_RESUME_DB);
	}

	  public int commSetDtvSystem(int iSystem)
	  {
	    Log.d(TAG, "commSetDtvSystem dtvSystem "+iSystem);
	    
	    // The reply must be read before both parcels are recycled, and the status is its first
	    // int.
	    Parcel outPut = Parcel.obtain();
	    Parcel reply = Parcel.obtain();
	    outPut.writeInterfaceToken(DTV_INTERFACE_NAME);
	    outPut.writeInt(CMD_COMM_SET_DTV_SYSTEM); 
	    outPut.writeInt(iSystem);//iSystem
	    invokeex(outPut, reply);
	    
	    int ret = reply.readInt();
	    outPut.recycle();
	    reply.recycle();
	    Log.d(TAG, "commSetDtvSystem  ret:"+ret);
	    return ret;
	  }
	  
	  public int commGetDtvSystem()
	  {
	    int ret = excuteCommandGetII(CMD_COMM_GET_DTV_SYSTEM);
	    Log.d(TAG, "commGetDtvSystem = " + ret);
	    // A result of -1 is logged and replaced by 0, while any other value, including other
	    // negatives, is returned as is.
	    if (ret != CMD_RETURN_VALUE_FAILURE) {
	      return ret;
	    } else {
	      Log.e(TAG, "error commGetDtvSystem = " + ret);
	    }
	    return 0;
	  }
    
  	public int commSetCurrentNetworkType(EnNetworkType enNetworkType)
	{
  		Log.d(TAG, "setCurrentNetworkType type "+enNetworkType);
	  
  		// A null type returns -1 before any parcel is obtained or any command is sent.
  		if(enNetworkType == null)
  		{
  			return CMD_RETURN_VALUE_FAILURE;
  		}
  		
  		Parcel outPut = Parcel.obtain();
  		Parcel reply = Parcel.obtain();
  		outPut.writeInterfaceToken(DTV_INTERFACE_NAME);
  		outPut.writeInt(CMD_COMM_SET_SOURCE_TYPE); //id
 
  		outPut.writeInt(enNetworkType.getValue());
  		invokeex(outPut, reply);
	    
  		int ret = reply.readInt();
  		outPut.recycle();
  		reply.recycle();
  		Log.d(TAG, "setCurrentNetworkType  ret:"+ret);
  		return ret;
	}

	public EnNetworkType commGetCurrentNetworkType()
	{
		int ret = excuteCommandGetII(CMD_COMM_GET_SOURCE_TYPE);
	    Log.d(TAG, "CMD_PM_GetCurrentNetworkType = " + ret);
	    // On -1 the type for value 0 is returned instead, as in commGetLastDTVNetworkType.
	    if (CMD_RETURN_VALUE_FAILURE != ret)
	    {
	    	return EnNetworkType.valueOf(ret);
	    } else {
	      Log.e(TAG, "error CMD_PM_GetCurrentNetworkType = " + ret);
	    }
	    
		return EnNetworkType.valueOf(0);
	}
  	
	public EnNetworkType commGetLastDTVNetworkType()
	{
	  int ret= excuteCommandGetII(CMD_COMM_GET_LAST_DTV_SOURCE_TYPE);
	  Log.d(TAG, "getLastDTVNetworkType = " + ret);
	  if (CMD_RETURN_VALUE_FAILURE != ret) {
	    return EnNetworkType.valueOf(ret);
	  } 
	  return EnNetworkType.valueOf(0);
	}
  	
	public int commOnWakeup()
	{
		Log.d(TAG, "dtv commOnWakeup");
		// Reports success without sending any command to the stack.
		return CMD_RETURN_VALUE_SUCCESS;
	}
	
	//not implement in dtv stack
	public int commSetNetwork(int networkId, int networkType)
	{
		Log.d(TAG, "setNetwork  id:"+networkId+"type"+ networkType);
		Log.e(TAG, "dtv not use this fun, please use other cmd");
		// Always fails with -1, and the arguments are only logged.
		return CMD_RETURN_VALUE_FAILURE;
	}

    public int commSetSurface(Surface surface,int 
    		screenWidth,int screenHeight)
    {
    	Log.d(TAG,"setSurface in");
    	
    	Parcel outPut = Parcel.obtain();
	    Parcel reply = Parcel.obtain();
	    outPut.writeInterfaceToken(DTV_INTERFACE_NAME);
		int ret = -1;
	    // A null surface clears the current surface. The screen size is used only when setting
	    // one.
	    if (surface != null)
	    {
	    	Log.d(TAG,"setSurface");
	    	
	    	ret = mHiDtvMediaPlayer.setSurface(surface, screenWidth, screenHeight);
	    }
	    else
	    {
	    	Log.d(TAG,"clear Surface");
	    	ret = mHiDtvMediaPlayer.clearSurface();
	    }
	    
	    outPut.recycle();
	    reply.recycle();
	    
	    return ret;
    }
    
    //get windHandle
    private int commgetWindHandle()
    {
    	Log.d(TAG,"getWindHandle");
    	int ret=-1;
    	
    	Parcel outPut = Parcel.obtain();
	    Parcel reply = Parcel.obtain();
	    outPut.writeInterfaceToken(DTV_INTERFACE_NAME);
	    
    	// The window handle is the first int of the reply and is returned without a status check.
    	outPut.writeInt(CMD_COMM_GET_WIND_HANDLE);
    	invokeex(outPut, reply);
	    
    	ret = reply.readInt();
	    
    	outPut.recycle();
	    reply.recycle();
    	
    	return ret;
    }

    public int commsetDisplay(Surface surfaceShow)
    {
    	Log.d(TAG,"setDisplay in");
    	
        // The handle is fetched through a command on every call, then passed to the player
        // together with the surface.
        int windHandle = commgetWindHandle();
        return mHiDtvMediaPlayer.dtvSetVideoDisplay(surfaceShow, windHandle);
    }

    public int commClearDisplay(Surface surfaceShow)
    {
    	Log.d(TAG,"clear");
    
    	return mHiDtvMediaPlayer.clearVideoDisplay(surfaceShow);
    }
    
    public String commGetStackVersion()
    {
    	  Log.d(TAG, "getStackVersion");
    	  Parcel outPut = Parcel.obtain();
    	  Parcel reply = Parcel.obtain();
    	  
    	  String strVer = "";
    	  int ret;
    	  
    	  outPut.writeInterfaceToken(DTV_INTERFACE_NAME);
    	  outPut.writeInt(CMD_COMM_GET_STACK_VERSION);
    	  invokeex(outPut, reply);

    	  // The version string follows only a status of 0; for any other status the method returns
    	  // an empty string and leaves the rest of the reply unread.
    	  ret = reply.readInt();
    	  if(ret == 0)
    	  {
    	    strVer = reply.readString();
    	  }
    	  
    	  outPut.recycle();
    	  reply.recycle();

    	  return strVer;
    }
}
