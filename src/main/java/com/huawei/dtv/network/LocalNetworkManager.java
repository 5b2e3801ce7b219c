/*
 * Implements NetworkManager by handing every table operation to PMCommandExecutor and the
 * current-network-type calls to CommonCommandExecutor, keeping no network data of its own. Listing
 * works by paging: it asks the executor for a count and, if that is positive, reads pages of up to
 * MAX_GET_COUNT entries until a page comes back null or empty. Removal only applies to satellite
 * networks given as DVBSNetwork, and clear, save and restore always act on every table at once.
 * The time manager is created on first request and then reused.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  Inquire the class for network.
 */
public class LocalNetworkManager extends NetworkManager {
    /**
     * Executor status that means success; createNetwork treats any other result from addSatellite
     * as failure.
     */
    private static final int CMD_RETURN_VALUE_SUCCESS = 0;
    private static final String TAG = "LocalNetworkManager";
    /**
     * Page size for every getDeliverSystemList request, so longer lists are read in several round
     * trips.
     */
    private static final int MAX_GET_COUNT = 100;
    /**
     * Created on the first getTimeManager call and reused for the life of this manager.
     */
    private LocalTimeManager mTimeManager = null;
    private CommonCommandExecutor mCommonCommandExecutor = null;
    private PMCommandExecutor mPMCommandExecutor = null;

    public LocalNetworkManager() {
        mCommonCommandExecutor = new CommonCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    @Override
    public int clearNetworks() {
        // EnTableType.ALL makes the executor clear every table kind in one call; saveNetworks and
        // recoverNetworks use the same scope.
        return mPMCommandExecutor.clearTable(EnTableType.ALL);
    }

    @Override
    public Network createNetwork(EnNetworkType networkType) {
        // Only a satellite request can produce a network; every other type, null included, falls
        // through and returns null.
        Network ret = null;
        if (null != networkType && networkType == EnNetworkType.SATELLITE) {
            Satellite sat = new Satellite();
            // The new Satellite is returned only if the executor reports success on adding it;
            // otherwise it is dropped and null is returned.
            int result = mPMCommandExecutor.addSatellite(sat);
            if (CMD_RETURN_VALUE_SUCCESS == result) {
                ret = sat;
            }
        }
        return ret;
    }

    @Override
    public List<Network> getAllSupportNetworks() {
        // Types are appended in this fixed order, so satellite entries come first and RF entries
        // last; a type with no stored entries adds nothing.
        List<Network> deliverSystemList = new ArrayList<Network>();

        addNetworksToList(EnNetworkType.SATELLITE, deliverSystemList);
        addNetworksToList(EnNetworkType.TERRESTRIAL, deliverSystemList);
        addNetworksToList(EnNetworkType.DTMB, deliverSystemList);
        addNetworksToList(EnNetworkType.ISDB_TER, deliverSystemList);
        addNetworksToList(EnNetworkType.CABLE, deliverSystemList);
        addNetworksToList(EnNetworkType.RF, deliverSystemList);
        return deliverSystemList;
    }

    @Override
    public List<Network> getNetworks(EnNetworkType networkType) {
        List<Network> deliverSystemList = new ArrayList<Network>();

        // A null type gets an empty list without any executor call.
        if (null == networkType) {
            return deliverSystemList;
        }

        // The count only decides whether paging starts; the loop itself stops at the first null or
        // empty page.
        int deliverSystemCount = mPMCommandExecutor.getDeliverSystemCount(networkType);
        if (deliverSystemCount > 0) {
            int startPosition = 0;
            List<Network> tempList = mPMCommandExecutor.getDeliverSystemList(networkType, startPosition, MAX_GET_COUNT);
            // The offset grows by each page's size: with 230 entries, reads at 0, 100 and 200
            // return 100, 100 and 30 items, and the read at 230 returns nothing and ends the loop.
            while (null != tempList && tempList.size() > 0) {
                deliverSystemList.addAll(tempList);
                startPosition += tempList.size();
                tempList = mPMCommandExecutor.getDeliverSystemList(networkType, startPosition, MAX_GET_COUNT);
            }
        }
        return deliverSystemList;
    }

    @Override
    public List<Network> getNetworks(EnNetworkType networkType, String tpType) {

        List<Network> deliverSystemList = new ArrayList<Network>();
        // networkType goes to the executor as given, with no null guard in this overload.
        int count = mPMCommandExecutor.getDeliverSystemCount(networkType);
        if (count > 0) {
            int startPosition = 0;
            List<Network> tempList = mPMCommandExecutor.getDeliverSystemList(networkType, startPosition, MAX_GET_COUNT, tpType);
            while (null != tempList && tempList.size() > 0) {
                deliverSystemList.addAll(tempList);
                // Here the offset grows by the fixed MAX_GET_COUNT rather than by the returned
                // page size, so reads start at 0, 100, 200 and so on whatever each page held.
                startPosition += MAX_GET_COUNT;
                tempList = mPMCommandExecutor.getDeliverSystemList(networkType, startPosition, MAX_GET_COUNT, tpType);
            }

        }

        return deliverSystemList;

    }

    @Override
    public EnNetworkType getCurrentNetworkType() {
        return mCommonCommandExecutor.commGetCurrentNetworkType();
    }

    @Override
    public int setCurrentNetworkType(EnNetworkType networkType) {
        // A null type returns -1 without reaching the executor.
        if (null == networkType) {
            return -1;
        }
        return mCommonCommandExecutor.commSetCurrentNetworkType(networkType);

    }

    @Override
    public TimeManager getTimeManager() {
        if (null == mTimeManager) {
            mTimeManager = new LocalTimeManager();
        }
        return mTimeManager;
    }

    @Override
    public int recoverNetworks() {
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);

    }

    @Override
    public int removeNetwork(Network network) {
        int ret = -1;
        // Only a satellite network that is a DVBSNetwork is removed, by its ID; anything else,
        // null included, returns -1 with no executor call.
        if (null != network) {

            EnNetworkType networkType = network.getNetworkType();
            if (networkType == EnNetworkType.SATELLITE) {
                if (network instanceof DVBSNetwork) {
                    DVBSNetwork dvbSNetwork = (DVBSNetwork) network;
                    int convID = dvbSNetwork.getID();
                    ret = mPMCommandExecutor.removeDeliverSystem(convID);

                }
            }
        }
        return ret;
    }

    @Override
    public int removeAllTransponder(Network network) {

        int ret = -1;
        if (null != network) {

            EnNetworkType networkType = network.getNetworkType();
            // Same filter as removeNetwork: only a satellite DVBSNetwork has its transponders
            // removed, by ID; any other input returns -1.
            if (networkType == EnNetworkType.SATELLITE) {
                if (network instanceof DVBSNetwork) {
                    DVBSNetwork dvbSNetwork = (DVBSNetwork) network;
                    int convID = dvbSNetwork.getID();
                    ret = mPMCommandExecutor.removeSatAllTP(convID);

                }
            }
        }
        return ret;
    }

    @Override
    public int removeAllSatellite() {

        return mPMCommandExecutor.removeAllSatellite();
    }

    @Override
    public int saveNetworks() {

        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }

    @Override
    public Network getNetworkById(int networkId) {

        // Negative IDs return null without querying the executor.
        if (networkId < 0) {
            return null;
        }

        return mPMCommandExecutor.getDeliverSystemByID(networkId);

    }

    @Override
    public int setNetworkType(Network network, EnNetworkType networkType) {

        int ret = -1;
        // Both arguments are required; the executor receives the network's ID and the type's
        // integer value, and a missing argument yields -1.
        if (null != network && null != networkType) {
            Log.v(TAG, "setNetworkType");
            ret = mCommonCommandExecutor.commSetNetwork(network.getID(), networkType.getValue());
        } else {
            Log.e(TAG, "setNetworkType  network is null");
        }
        return ret;
    }

    /**
     * Shared paging loop for getAllSupportNetworks: it appends to the caller's list in place,
     * reading pages of MAX_GET_COUNT and advancing by each page's size until a null or empty page.
     */
    private void addNetworksToList(EnNetworkType networkType, List<Network> deliverSystemList) {
        int deliverSystemCount = mPMCommandExecutor.getDeliverSystemCount(networkType);
        if (deliverSystemCount > 0) {
            int startPosition = 0;
            List<Network> tempList = mPMCommandExecutor.getDeliverSystemList(networkType, startPosition, MAX_GET_COUNT);
            while (null != tempList && tempList.size() > 0) {
                deliverSystemList.addAll(tempList);
                startPosition += tempList.size();
                tempList = mPMCommandExecutor.getDeliverSystemList(networkType, startPosition, MAX_GET_COUNT);
            }
        }
    }

}
