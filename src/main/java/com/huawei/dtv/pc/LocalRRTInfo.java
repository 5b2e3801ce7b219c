/*
 * Answers rating-region-table queries for one region fixed at construction, passing that region
 * with each call to a PCCommandExecutor. Nothing is cached, so each getter goes back to the
 * executor and returns whatever it reports at that moment.
 */
package com.huawei.dtv.pc;

import com.selnelor.dtv.pc.ParentalControlManager.EnRrtRegion;
import com.selnelor.dtv.pc.RRTInfo;
import com.huawei.dtv.commandexecutor.PCCommandExecutor;

/**
 * The rating region table of one region, read from the service on each call.
 */
public class LocalRRTInfo extends RRTInfo {
    /**
     * Package-private and not final, so code in this package can point an existing object at
     * another region.
     */
    EnRrtRegion mRrtRegion = null;

    private PCCommandExecutor mPCCommandExecutor = null;

    public LocalRRTInfo(EnRrtRegion rrtRegion) {
        mRrtRegion = rrtRegion;
        mPCCommandExecutor = new PCCommandExecutor();
    }

    @Override
    public int getDimensionsNum() {
        return mPCCommandExecutor.pcGetRRTDimensionsNum(mRrtRegion);
    }

    @Override
    public String getDimensionsName(int dimensionsIndex) {
        return mPCCommandExecutor.pcGetRRTDimensionsName(mRrtRegion, dimensionsIndex);
    }

    @Override
    public int getDimensionsTypeNum(int dimensionsIndex) {
        return mPCCommandExecutor.pcGetRRTDimensionsTypeNum(mRrtRegion, dimensionsIndex);
    }

    @Override
    public String getDimensionsValueName(int dimensionsIndex, int valueIndex) {
        return mPCCommandExecutor.pcGetRRTDimensionsValueName(mRrtRegion, dimensionsIndex,
                valueIndex);
    }
}
