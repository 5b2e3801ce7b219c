/*
 * Presents a fixed single-tuner hardware view: each tuner lookup builds a fresh LocalTuner for ID
 * 0 rather than returning a shared instance, and each motor request builds a new motor for tuner
 * 0.
 */
package com.huawei.dtv.hardware;

import com.selnelor.dtv.config.DTVConfig;
import com.selnelor.dtv.hardware.EnTunerStatus;
import com.selnelor.dtv.hardware.HardwareManager;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.Tuner;

import java.util.ArrayList;
import java.util.List;

/**
 * Local hardware manager with a single tuner.
 *
 */
public class LocalHardwareManager extends HardwareManager {
    private static final String TAG = "LocalHardwareManager";
    
    private DTVConfig mDTVConfig = null;
    
    /**
     * @param dtvConfig DTVConfig
     */
    public LocalHardwareManager(DTVConfig dtvConfig) {
        mDTVConfig = dtvConfig;
    }
    
    @Override
    public List<Tuner> getAllTuners() {
        // hard coded, only 1 tuner
        List<Tuner> listTuner = new ArrayList<Tuner>();
        listTuner.add(new LocalTuner(0));
        return listTuner;
    }
    
    @Override
    public Motor getMotor(Motor.EnMotorType type) {
        // hard coded, motor on tuner 0
        Motor motor = null;
        // Only USALS and DISEQC12 produce a motor; any other type, null included, returns null.
        if (type == Motor.EnMotorType.USALS) {
            motor = new LocalMotorUSALS(mDTVConfig, 0, 0, 0);
        } else if (type == Motor.EnMotorType.DISEQC12) {
            motor = new LocalMotorDiSEqC12(0);
        }
        
        return motor;
    }
    
    @Override
    public Tuner getTunerByID(int id) {
        Tuner tuner = null;
        // Any ID other than 0 returns null.
        if (id == 0) {
            tuner = new LocalTuner(id);
        }
        return tuner;
    }
    
    @Override
    public List<com.selnelor.dtv.hardware.Tuner> getTunersByStatus(EnTunerStatus status) {
        List<Tuner> listTuner = new ArrayList<Tuner>();
        
        Tuner tuner = null;
        tuner = new LocalTuner(0);
        // The status comes from a new tuner instance each call, so the list holds that one tuner
        // when its status matches and is empty otherwise.
        if (tuner.getTunerStatus() == status) {
            listTuner.add(tuner);
        }
        
        return listTuner;
    }
    
    @Override
    public int getTunerNum() {
        return 1;
    }
    
}
