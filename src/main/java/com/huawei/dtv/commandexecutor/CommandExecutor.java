/*
 * Builds the shared base for DTV command executors: every request is forwarded to the
 * HiDtvMediaPlayer fetched at construction, either as a bare command id with up to three int
 * arguments or as a Parcel request and reply pair. Command ids are formed by adding an offset to
 * one of the base constants, and subclasses pass them to these forwarding methods. The class also
 * decodes the current audio component from a reply Parcel and converts audio track modes between
 * the stack's integer codes and EnAudioTrackMode in both directions.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.huawei.dtv.HiDtvMediaPlayer;
import com.huawei.dtv.network.service.LocalAudioComponent;

/**
 * Subclasses rely on the constructor having set mHiDtvMediaPlayer, since every forwarding method
 * dereferences it without a null check.
 */
public class CommandExecutor {
    /* HiDtvMediaPlayer instance */
    protected HiDtvMediaPlayer mHiDtvMediaPlayer = null;
   
    /* media player class tag name*/
    protected static final String TAG = "HiDtvMediaPlayer";
   
    /*command return success value*/
    protected static final int  CMD_RETURN_VALUE_SUCCESS = 0;
   
    /*commad return failure value*/
    protected static final int  CMD_RETURN_VALUE_FAILURE = -1;
   
    /*commad return long value failure*/
    protected static final long CMD_RETURN_LONG_VALUE_FAILURE = -1;
   
    /* TAG NOT_IMPLEMENT*/
    protected static final int NOT_IMPLEMENT = -2;
    
    /* dtv service interface name */
    protected static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";
          
    /*Base value*/
    protected static final int  CMD_BASE                      = 0;
    /**
     * Some bases are stacked offsets: common is 256, PVR 256+512=768 and EPG 768+256=1024, while
     * the audio/video base is fixed at 512, between common and PVR.
     */
    protected static final int  CMD_COMMON_BASE                 = CMD_BASE + 256;
    protected static final int  CMD_PVR_BASE                  = CMD_COMMON_BASE    + 512;      
    protected static final int  CMD_EPG_BASE                  = CMD_PVR_BASE       + 256;
    protected static final int  CMD_AV_BASE                   = 512;
    protected static final int  CMD_TMCTL_BASE                  = 2304;
    protected static final int  CMD_CFG_BASE                  = 2048;
    protected static final int  CMD_CI_BASE                     = 2560;
    protected static final int  CMD_SSU_BASE                  = 2816;
    protected static final int  CMD_FE_BASE                     = 1280;
    protected static final int  CMD_PM_BASE                   = 1536;
    
    protected static final int  CMD_BOOK_BASE                  = 1792;
    protected static final int  CMD_SUBT_BASE                  = 3072;
    /**
     * Teletext follows subtitles at 3072+256=3328, then closed caption at 3584, test 3840, PC
     * 4096, Ginga 4352, CI+ 4352+512=4864 and DSMCC 5120.
     */
    protected static final int  CMD_TTX_BASE                   = CMD_SUBT_BASE        + 256;
    protected static final int  CMD_CC_BASE                    = CMD_TTX_BASE         + 256;
    
    protected static final int  CMD_TEST_BASE                  = CMD_CC_BASE          + 256;
    protected static final int  CMD_PC_BASE                    = CMD_TEST_BASE        + 256;
    protected static final int  CMD_GINGA_BASE                 = CMD_PC_BASE          + 256;
    protected static final int  CMD_CIPLUS_BASE                = CMD_GINGA_BASE       + 512;
    protected static final int  CMD_DSMCC_BASE                 = CMD_CIPLUS_BASE      + 256;
    /**
     * Added on top of another base to form Java-side ids, for example 65536+256+1=65793 for the
     * set-surface id in CommonCommandExecutor.
     */
    protected static final int  CMD_JAVA_BASE                  = 65536;
     
    /**
     * The DTV system commands sit directly on CMD_BASE, giving ids 1 and 2, below the common range
     * that starts at 256.
     */
    protected static final int  CMD_COMM_SET_DTV_SYSTEM    = CMD_BASE + 1;
    protected static final int  CMD_COMM_GET_DTV_SYSTEM    = CMD_BASE + 2;
	
    /**get instance to HiDtvMediaPlayer*/
    protected CommandExecutor()
    {
    	// The player is fetched once here and reused by every later call on this executor.
    	mHiDtvMediaPlayer = HiDtvMediaPlayer.getInstance();  	
    }
    
    protected void invokeex(Parcel request, Parcel reply)
    {
    	mHiDtvMediaPlayer.invokeex(request, reply);
    }
    
    protected void invokeExGinga(Parcel request, Parcel reply)
    {
    	mHiDtvMediaPlayer.invokeExGinga(request, reply);
    }

    protected int excuteCommand(int commId)
    {
    	return mHiDtvMediaPlayer.excuteCommand(commId);
    }
    protected int excuteCommandGetII(int commId)
    {
    	return mHiDtvMediaPlayer.excuteCommandGetII(commId);
    }
    protected int excuteCommandGetII(int commId,int arg1)
    {
    	return mHiDtvMediaPlayer.excuteCommandGetII(commId,arg1);
    }
    protected int excuteCommandGetII(int commId,int arg1,int arg2)
    {
    	return mHiDtvMediaPlayer.excuteCommandGetII(commId,arg1,arg2);
    }
    
    protected int excuteCommand(int commId, int arg1)
    {
    	return mHiDtvMediaPlayer.excuteCommand(commId, arg1);
    }

    protected int excuteCommand(int commId, int arg1, int arg2)
    {
    	return mHiDtvMediaPlayer.excuteCommand(commId, arg1, arg2);
    }

    protected int excuteCommand(int commId, int arg1, int arg2, int arg3)
    {
    	return mHiDtvMediaPlayer.excuteCommand(commId, arg1, arg2, arg3);
    }
   
  //Get cur audio
    protected LocalAudioComponent getAudioComponentFromReply(Parcel reply)
    {
    	LocalAudioComponent curAudioPid = null;
        // Reply layout: a status int, then, on status 0, the component count, the current index
        // and, for each component, eight ints followed by two strings.
        int nRet = reply.readInt();
        if (0 == nRet)
        {
        	int audioCount = 0;
        	audioCount = reply.readInt();
            int curAudioIndex = 0;
            curAudioIndex = reply.readInt();
            
        	// Entries before the current index are consumed field by field so the read position
        	// reaches the current one; for example, count 3 and index 1 skips entry 0 and returns
        	// entry 1 without reading entry 2.
        	for(int i =0; i< audioCount; i++)
        	{
        		if(curAudioIndex == i)
        		{
        			curAudioPid = new LocalAudioComponent();
        			int pid = reply.readInt();
        			curAudioPid.setPID(pid);
        			int audioType = reply.readInt();
        			curAudioPid.setType(EnStreamType.valueOf(audioType));
        			curAudioPid.setADType(EnAudioType.valueOf(reply.readInt()));
      			    curAudioPid.setAudioComponentTag(reply.readInt());
      			    
      			    // The fifth and sixth ints are read and discarded to keep the position aligned
      			    // with the track mode field.
      			    reply.readInt();
      			    reply.readInt();
      			    int audioTrackMode = reply.readInt();
      			    curAudioPid.setAudioTrackMode(baseConverToJavaTrack(audioTrackMode));

      			    // The eighth int is also discarded before the language code and description
      			    // strings are read.
      			    reply.readInt();
      			    String langCode = reply.readString();
      				curAudioPid.setLanguageCode(langCode);
          			String audioDescription = reply.readString();
      				curAudioPid.setAudioTextDescription(audioDescription);
      				
      				Log.d(TAG,"get cur audio:languageCode = " + langCode + ",pid = " + pid + ",audioType = " + audioType);
      				return curAudioPid;
                }
        		else
        		{
        			// skip the fields of a non-current audio component
	            	reply.readInt();
	            	// Eight ints and two strings, the same size as the current entry's read, so
	            	// the positions of later entries stay aligned.
	            	reply.readInt();
	            	reply.readInt();
	            	reply.readInt();
	            	reply.readInt();
	            	reply.readInt();
	            	reply.readInt();
	            	reply.readInt();
	            	reply.readString();
	            	reply.readString();
        		}
        	}
        }
        else
        {
        	return curAudioPid;
        }
        // Reached when the loop ends without a match, meaning the current index was negative or
        // not less than the count; the result is then null, as for a non-zero status.
        return curAudioPid;
    }
    
  //audiotrack conver
  	protected EnAudioTrackMode baseConverToJavaTrack(int baseTrack)
  	{
  		// Stack codes pair up: 0 and 4 give stereo, 1 and 5 double left, 2 and 6 double right, and
  		// 3 double mono; 7 and any other value keep the stereo default.
  		EnAudioTrackMode javaTrack = EnAudioTrackMode.AUDIO_TRACK_STEREO;
  		switch(baseTrack)
  		{
  		case 0:
  			javaTrack = EnAudioTrackMode.AUDIO_TRACK_STEREO;
  			break;
  		case 1:
  			javaTrack = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
  			break;
  		case 2:
  			javaTrack = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
  			break;
  		case 3:
  			javaTrack = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
  			break;
  		case 4:
  			javaTrack = EnAudioTrackMode.AUDIO_TRACK_STEREO;
  			break;
  		case 5:
  			javaTrack = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
  			break;
  		case 6:
  			javaTrack = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
  			break;
  		case 7:
  		default:
  			break;
  		}
  		
  		return javaTrack;
  		
  	}
  	
  	//adapter the java audio track mode to the base layer
  	protected int converToStackTrack(EnAudioTrackMode mode)
  	{
  		// Maps back to stack codes: stereo gives 0, both left modes 4, both right modes 5 and
  		// double mono 1; other constants fall to the default 0, and a null mode throws
  		// NullPointerException at the switch.
  		int stackMode = 0;
  		switch(mode)
  		{
  		case AUDIO_TRACK_STEREO:          
  			stackMode = 0;
  			break;
  		case AUDIO_TRACK_DOUBLE_LEFT:     
  			stackMode = 4;
  			break;
  		case AUDIO_TRACK_DOUBLE_RIGHT:    
  			stackMode = 5;
  			break;
  		case AUDIO_TRACK_DOUBLE_MONO:     
  			stackMode = 1;
  			break;
  		case AUDIO_TRACK_ONLY_RIGHT:      
  			stackMode = 5;
  			break;
  		case AUDIO_TRACK_ONLY_LEFT:       
  			stackMode = 4;
  			break;
  		default:
  			break;
  		}
  		
  		return stackMode;
  	}
}
