package com.selnelor.dtv.network;

import com.selnelor.dtv.network.si.SIElement;

import java.util.List;

/**
 * A network is both an SI element and a scan target. It keeps three multiplex lists apart: all of
 * its multiplexes, those set for the next scan through setScanMultiplexes, and the preset ones.
 * Temporary and ordinary multiplexes come from separate factory methods. Selection is set through
 * setSelect and read through isSelected.
 */
public abstract class Network implements SIElement, IScan {
    /**
     * @return index int.
     */
    public abstract int getID();

    /**
     * Get scan network name list.
     * 
     * @param networkid
     *            networkid.
     * @return List of string.
     */
    public abstract List<String> getNetworkNameList(int networkid);

    /**
     * Get all multiplex with network.
     * 
     * @return multiplexes.
     */
    public abstract List<Multiplex> getMultiplexes();

    /**
     * Set scan multiplexes.
     * 
     * @param newMultiplexes
     *            newMultiplexes.
     */
    public abstract void setScanMultiplexes(List<Multiplex> newMultiplexes);

    /**
     * Get all Multiplexes which will scan on new network.
     * 
     * @return all multiplexes which will scan on new network.
     */
    public abstract List<Multiplex> getScanMultiplexes();

    /**
     * Get multiplexes which are from preset values.
     * 
     * @return multiplexes.
     */
    public abstract List<Multiplex> getPresetMultiplexes();

    /**
     * @return valid freq.
     */
    public abstract List<Integer> getValidFreq();

    /**
     * @param id getMultiplexById.
     * @return Multiplex.
     */
    public abstract Multiplex getMultiplexById(int id);

    /**
     * create multiplex.
     * 
     * @return Multiplex result
     */
    public abstract Multiplex createMultiplex();

    /**
     * create temporary multiplex.
     * 
     * @return Multiplex result
     */
    public abstract Multiplex createTmpMultiplex();

    /**
     * @param multiplex removeMultiplex.
     * @return result.
     */
    public abstract int removeMultiplex(Multiplex multiplex);

    /**
     * @return recoverMultiplexes result.
     */
    public abstract int recoverMultiplexes();

    /**
     * @return isSelected.
     */
    public abstract boolean isSelected();

    /**
     * select network.
     * 
     * @param select
     *            true for select network,false for unselect network.
     * @return result int.
     */
    public abstract int setSelect(boolean select);

    /**
     * save all value you set by this class.
     * 
     * @return result int.
     */
    public abstract int saveMultiplexes();
}
