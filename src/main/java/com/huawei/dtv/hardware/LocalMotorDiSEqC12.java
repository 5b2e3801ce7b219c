/*
 * Sends DiSEqC 1.2 motor commands for one tuner through the front-end executor. Each operation
 * first checks that the tuner ID is not -1, returning -1 without any call if it is, and otherwise
 * returns the executor's result. Argument checks differ between calls: storePos accepts only
 * indexes 1 to 63 and recalculate checks its ranges, while gotoPos and the gear-based move forward
 * their numbers unchecked.
 */
package com.huawei.dtv.hardware;

import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.MotorDiSEqC12;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

/**
 * DiSEqC 1.2 motor driven through the front end.
 *
 */
public class LocalMotorDiSEqC12 extends MotorDiSEqC12 {
    private static final String TAG = "LocalMotorDiSEqC12";
    
    /**
     * Index 0 lies below POSITION_INDEX_MIN: gotoZero sends it, but storePos rejects it.
     */
    private static final int POSITION_INDEX_MAX = 63;
    
    private static final int POSITION_INDEX_MIN = 1;
    
    /**
     * Exclusive upper bounds for recalculate, which also requires non-negative values; for example
     * longitude 3599 passes and 3600 fails.
     */
    private static final int MAX_LONGTITUDE = 3600;
    
    private static final int MAX_LATITUDE = 1800;
    
    private static final int INVALIDATE_TUNER_ID = -1;
    
    private int mTunerId;
    
    private FECommandExecutor mFECommandExecutor = null;
    
    /**
     * Package-private; LocalHardwareManager builds it with tuner 0.
     */
    LocalMotorDiSEqC12(int tunerId) {
        mTunerId = tunerId;
        mFECommandExecutor = new FECommandExecutor();
    }
    
    // 电机发送DiSEqC命令使卫星天线移动至预先存储的卫星位置
    @Override
    public int gotoPos(int indexPos) {
        int ret = -1;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            // indexPos is forwarded without the 1 to 63 check that storePos applies.
            ret = mFECommandExecutor.feGotoMotorPosition(mTunerId, indexPos);
        }

        return ret;
    }
    
    /**
     * change the state of motor.
     *
     * @param eMotorMoveType move direction
     *
     * @return success :0, fail :-1
     */
    // 电机拖动卫星天线移动
    @Override
    public int move(Motor.EnMotorMoveType eMotorMoveType, boolean bStop) {
        int ret = -1;
        if (eMotorMoveType != null && mTunerId != INVALIDATE_TUNER_ID) {
            // A null direction is rejected with -1 before any front-end call.
            ret = mFECommandExecutor.feMoveMotor(mTunerId, eMotorMoveType, bStop);
        }
        return ret;
    }
    
    // 电机拖动卫星天线移动
    @Override
    public int move(int indexGear, boolean bStop) {
        int ret = -1;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            // indexGear is passed through without range checks.
            ret = mFECommandExecutor.feMoveMotor(mTunerId, indexGear, bStop);
        }
        return ret;
    }
    
    // 计算卫星经度，纬度，标准步进
    @Override
    public int recalculate(int degree, int longitude, int latitude, int steps) {
        int ret = -1;
        // degree is only range-checked against 0 to 63 and is not forwarded; only longitude,
        // latitude and the unchecked steps reach the front end.
        if (mTunerId != INVALIDATE_TUNER_ID &&
            degree >= 0 && degree <= POSITION_INDEX_MAX &&
            longitude < MAX_LONGTITUDE && longitude >= 0 &&
            latitude < MAX_LATITUDE && latitude >= 0) {
            ret = mFECommandExecutor.feMotorRecalculate(mTunerId, longitude, latitude, steps);
        }
        
        return ret;
    }
    
    // 电机复位
    @Override
    public int reset() {
        int ret = -1;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            ret = mFECommandExecutor.feResetMotor(mTunerId);
        }
        return ret;
    }
    
    // 电机停止拖动
    @Override
    public int stopMove() {
        int ret = -1;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            ret = mFECommandExecutor.feStopMoveMotor(mTunerId);
        }
        return ret;
    }
    
    // 物理存储卫星天线的指向位置
    @Override
    public int storePos(int indexPos) {
        int ret = -1;
        if (mTunerId != INVALIDATE_TUNER_ID &&
            indexPos >= POSITION_INDEX_MIN && indexPos <= POSITION_INDEX_MAX) {
            ret = mFECommandExecutor.feStoreMotorPosition(mTunerId, indexPos);
        }
        return ret;
    }
    
    // 设置电机移动范围限制
    @Override
    public int setLimit(Motor.EnLimitType limitType) {
        int ret = -1;
        if (limitType != null && mTunerId != INVALIDATE_TUNER_ID) {
            // The limit type is sent as its ordinal, so reordering EnLimitType changes what the
            // front end receives.
            ret = mFECommandExecutor.feSetLimitPosition(mTunerId, limitType.ordinal());
        }
        return ret;
    }
    
    @Override
    public int gotoZero() {
        int ret = -1;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            ret = mFECommandExecutor.feGotoMotorPosition(mTunerId, 0);
        }
        return ret;
    }
    
    @Override
    public int setAutoRolationSwitch(boolean bSwitch) {
        int ret = -1;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            // The switch value is forwarded as given; only the tuner ID is checked.
            ret = mFECommandExecutor.feSetMotorAutoRotationSwitch(mTunerId, bSwitch);
        }
        
        return ret;
    }
    
}
