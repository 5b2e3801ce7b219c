/*
 * Tuner lock states with int codes; valueOf maps 0 to UNLOCK, 1 to LOCK and everything else to
 * UNKNOW.
 */
package com.selnelor.dtv.hardware;

public enum EnTunerStatus
{
    UNLOCK(0), LOCK(1), UNKNOW(-1);
    
    private int mIndex;
    
    EnTunerStatus(int index) {
        this.mIndex = index;
    }
    
    public int getValue() {
        return mIndex;
    }
    
    public static EnTunerStatus valueOf(int ordinal)
    {
        if (ordinal == UNLOCK.ordinal())
        {
            return UNLOCK;
        }
        else if (ordinal == LOCK.ordinal())
        {
            return LOCK;
        }
        // Also covers -1, UNKNOW's own code.
        return UNKNOW;
    }
}
