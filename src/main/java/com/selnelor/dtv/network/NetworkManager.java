package com.selnelor.dtv.network;

import com.selnelor.dtv.network.si.TimeManager;

import java.util.List;

/**
 * Entry point for networks. It holds one current network type, lists networks as a whole or by
 * type, and creates, retypes and removes them. removeAllTransponder works on a single network,
 * while removeAllSatellite and clearNetworks take no argument. Results are int codes from the
 * implementation, and their values are not defined in this class. Time information is reached
 * through getTimeManager.
 */
public abstract class NetworkManager {
    /**
     * get current network type.
     * 
     * @return network type.
     */
    public abstract EnNetworkType getCurrentNetworkType();

    /**
     * set current network type.
     * 
     * @param type to set.
     * @return result int.
     */
    public abstract int setCurrentNetworkType(EnNetworkType type);

    /**
     * @param id int.
     * @return network.
     */
    public abstract Network getNetworkById(int id);

    /**
     * Get all supported networks.
     * 
     * @return supported networks.
     */
    public abstract List<Network> getAllSupportNetworks();

    /**
     * Get the networks that specified network type.
     * 
     * @param type type int.
     * @return the networks that specified network type.
     */
    public abstract List<Network> getNetworks(EnNetworkType type);

    /**
     * Get the networks that specified network type.
     * 
     * @param first network type.
     * @param second
     *            string argument.
     * @return the networks that specified network type.
     */
    public abstract List<Network> getNetworks(EnNetworkType first, String second);

    /**
     * @param type network type.
     * @return created network.
     */
    public abstract Network createNetwork(EnNetworkType type);

    /**
     * Get manager of network time.
     * 
     * @return manager.
     */
    public abstract TimeManager getTimeManager();

    /**
     * remove network.
     * 
     * @param network network.
     * @return result int.
     */
    public abstract int removeNetwork(Network network);

    /**
     * @return clear networks.
     */
    public abstract int clearNetworks();

    /**
     * recover networks.
     * 
     * @return result int.
     */
    public abstract int recoverNetworks();

    /**
     * set network type value.
     * 
     * @param network network.
     * @param type network type.
     * @return result int.
     */
    public abstract int setNetworkType(Network network, EnNetworkType type);

    /**
     * @return result int.
     */
    public abstract int removeAllSatellite();

    /**
     * @param network network.
     * @return result int.
     */
    public abstract int removeAllTransponder(Network network);

    /**
     * save all value you set by this class.
     * 
     * @return result.
     */
    public abstract int saveNetworks();
}
