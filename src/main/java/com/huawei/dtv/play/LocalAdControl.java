package com.huawei.dtv.play;

import com.selnelor.dtv.play.AdControl;
import com.huawei.dtv.commandexecutor.AVCommandExecutor;

/**
 * Audio description controls for one player. The player id is fixed at construction, so every call
 * affects only that player.
 */
public class LocalAdControl extends AdControl {

    private AVCommandExecutor mAVCommandExecutor = null;

    private int mPlayerID;

    public LocalAdControl(int playerID) {
        this.mPlayerID = playerID;
        mAVCommandExecutor = new AVCommandExecutor();
    }

    /**
     * Set whether enable ad.
     * @param status false, close ad; true, open ad.
     * @return 0 success, others failed
     */
    @Override
    public int setAdEnable(boolean status) {
        return mAVCommandExecutor.avSetAdEnable(mPlayerID, status);
    }

    /**
     * Get whether ad enabled.
     * @return true,ad is enabled.
     * @return false,ad is disabled.
     */
    @Override
    public boolean isAdEnable() {
        return mAVCommandExecutor.avIsAdEnable(mPlayerID);
    }

    /**
     * Set mix ad byte alignment.
     * @param align the value is range of [-100,100].
     * @return 0 success, others failed
     */
    @Override
    public int setAdBalance(int align) {
        // The range [-100,100] is not checked here; the value reaches the executor unchanged.
        return mAVCommandExecutor.avSetAdBalance(mPlayerID, align);
    }

    /**
     * Get ad mix balance value.
     * @return the alignment value of the former [-100,100].
     */
    @Override
    public int getAdBalance() {
        return mAVCommandExecutor.avGetAdBalance(mPlayerID);
    }

    /**
     * Make ad data transport.
     *
     * @param bTransport false ,can't transport ;
     *                   true ,can transport.
     * @return 0 success, others failed.
     */
    @Override
    public int setAdToSomePort(boolean bTransport) {
        return mAVCommandExecutor.avSetAdToSomePort(mPlayerID, bTransport);
    }

    /**
     * Get ad if transport.
     *
     * @return true can transport ;
     *         false can't transport.
     */
    @Override
    public boolean isAdToSomePort() {
        return mAVCommandExecutor.avIsAdToSomePort(mPlayerID);
    }
}
