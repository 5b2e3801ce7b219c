/*
 * Routes teletext requests to one of two native command executors, chosen on each call by the
 * control type fixed in the constructor. Both the analog-TV executor and the digital teletext
 * executor are created up front. Each method compares mTtxCtrlType with TTX_CTRL_TYPE_ANALOG and
 * sends everything else down the digital path, so any type value other than 2 acts as digital. A
 * few analog cases answer locally instead of asking the executor, and the HbbTV and subtitle calls
 * always use the digital executor.
 */
package com.huawei.dtv.play;

import android.util.Log;

import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnTTXRegion;
import com.selnelor.dtv.play.TeletextControl;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;
import com.huawei.dtv.commandexecutor.TtxCommandExecutor;

public class LocalTeletextControl extends TeletextControl {

	private static final String TAG = "LocalTeletextControl";
	
	private TtxCommandExecutor mTtxCommandExecutor = null;
	private ATVCommandExecutor mATVCommandExecutor = null;
	
    public final static  int TTX_CTRL_TYPE_DIGTAL = 1;
    public final static  int TTX_CTRL_TYPE_ANALOG = 2;
    /**
     * Set once in the constructor and never validated; only equality with TTX_CTRL_TYPE_ANALOG is
     * ever tested.
     */
    private int mTtxCtrlType;
    
    public LocalTeletextControl(int ttxCtrlType) {
    	
    	Log.v(TAG, "LocalTeletextControl ttxCtrlType = "+ttxCtrlType);
    	
    	mTtxCtrlType = ttxCtrlType;
    	
    	mTtxCommandExecutor = new TtxCommandExecutor();
    	mATVCommandExecutor = new ATVCommandExecutor();   	
	}
    
    @Override
    public TeletextComponent getCurrentTTX(){
    	// Analog teletext offers no component object here, so callers must handle a null result.
    	if (TTX_CTRL_TYPE_ANALOG == mTtxCtrlType) {
    		return null;
		}else {    			
			return mTtxCommandExecutor.ttxGetCurrentTeletext();
		}
    } 	

    @Override
    public int setCommand(EnCMDCode enCmd){
    	// A null command is rejected with -1 before either executor is reached.
    	if (null == enCmd) {
    		return -1;
    	}
    	
    	if (TTX_CTRL_TYPE_ANALOG == mTtxCtrlType) {
			return mATVCommandExecutor.atvSetTTXCommand(enCmd);
		}else{						
			return mTtxCommandExecutor.ttxSetCommand(enCmd);
		}
    } 	

    @Override
    public boolean isTTXVisible(){
    	if (TTX_CTRL_TYPE_ANALOG == mTtxCtrlType) {
    		return mATVCommandExecutor.atvIsTTXVisible();
		}else {    			
			return mTtxCommandExecutor.ttxIsVisible();
		}
    }
    
    @Override
    public boolean isTTXAvailable(){
    	if (TTX_CTRL_TYPE_ANALOG == mTtxCtrlType) {
    		// analog teletext reports its visibility as availability
    		return mATVCommandExecutor.atvIsTTXVisible();
		}else {    			
			return mTtxCommandExecutor.ttxIsAvailable();
		}
    }
@Override
public int showTTX(boolean visible) {
	if (TTX_CTRL_TYPE_ANALOG == mTtxCtrlType) {
		return mATVCommandExecutor.atvShowTTX(visible);
	} else {
		return mTtxCommandExecutor.ttxShow(visible);
	}
}
	
	

    @Override
    public int setTTXLanguage(String language){
    	if (TTX_CTRL_TYPE_ANALOG == mTtxCtrlType) {    		
    		return mATVCommandExecutor.atvSetTTXLanguage(language);
		}else {    			
			return mTtxCommandExecutor.ttxSetLang(language);
		}    	
    }

    @Override
    public String getTTXLanguage(){
    	if (TTX_CTRL_TYPE_ANALOG == mTtxCtrlType) {    		
    		// Analog teletext has no language query here; the empty string is returned without
    		// calling the executor.
    		return "";
		}else {    			
			return mTtxCommandExecutor.ttxGetLang();
		} 
    } 	
    
	@Override
	public int setTTXRegion(EnTTXRegion enTTXRegion) {
		if (TTX_CTRL_TYPE_ANALOG == mTtxCtrlType) {    		
    		return mATVCommandExecutor.atvSetTTXRegion(enTTXRegion);
		}else{
			return mTtxCommandExecutor.setTTXRegion(enTTXRegion);
		}
    }
	
    @Override
    public EnTTXRegion getTTXRegion(){
    	if (TTX_CTRL_TYPE_ANALOG == mTtxCtrlType) {    		
    		return mATVCommandExecutor.atvGetTTXRegion();
		}else{
			return mTtxCommandExecutor.getTTXRegion();
		} 
    } 	
	
    /**
     * This method and the two HbbTV queries below ignore mTtxCtrlType and go to the digital
     * executor, even for an analog control.
     */
    @Override
    public int showHbbtvTtxApp(boolean visible){
		return mTtxCommandExecutor.ttxHbbtvAppShow(visible);
    }
    
    @Override
    public boolean isHbbtvTtxAppVisible(){
		return mTtxCommandExecutor.ttxHbbtvAppIsVisible();
    }
	
    @Override
    public boolean isHbbtvTtxAppAvailable(){
		return mTtxCommandExecutor.ttxHbbtvAppIsAvailable();
	}
	
    @Override
    public int showSubtitle(){
    	return mTtxCommandExecutor.ttxShowSubtitle();
    }
    
}
