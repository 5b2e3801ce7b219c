package com.huawei.dtv.dsmcc;

import com.selnelor.dtv.dsmcc.Dsmcc;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

/**
 * DSMCC object carousel access through the program manager's DSMCC commands. Each call is
 * forwarded as is and returns the executor's result.
 */
public class LocalDsmcc extends Dsmcc {
    private PMCommandExecutor mPMCommandExecutor = null;

    public LocalDsmcc() {
        mPMCommandExecutor = new PMCommandExecutor();
    }

    @Override
    public int requestDSMCCStreamEvent(String namePath, String eventName, long maxTimeout) {
        return mPMCommandExecutor.requestDSMCCStreamEvent(namePath, eventName, maxTimeout);
    }

    @Override
    public int releaseDSMCCFile(String filePath) {
        return mPMCommandExecutor.releaseDSMCCFile(filePath);
    }

    @Override
    public int releaseDSMCCStreamEvent(String namePath, String eventName) {
        return mPMCommandExecutor.releaseDSMCCStreamEvent(namePath, eventName);
    }

    @Override
    public int requestDSMCCFile(String filePath, long maxTimeout) {
        return mPMCommandExecutor.requestDSMCCFile(filePath, maxTimeout);
    }
}
