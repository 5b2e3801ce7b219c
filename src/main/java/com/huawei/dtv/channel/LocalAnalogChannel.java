/*
 * Wraps one analog TV channel record (an AtvChannelNode) so it can be used through the
 * AnalogChannel API. Name, favourite, skip, lock, sort tag, AFT, audio system and MTS values are
 * read from the cached node. Renames, favourite, skip, lock and sort-tag changes update the node
 * and are also sent to the channel's own ATVCommandExecutor, keyed by the node's iId. Colour
 * system, AFT enabling and audio or MTS setters go straight to the executor without a channel id.
 * Digital-only fields return fixed constants or null.
 */
package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.AnalogChannel;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;

import java.util.ArrayList;
import java.util.List;

public class LocalAnalogChannel extends AnalogChannel {
    private static final String TAG = "LocalAnalogChannel";

    /**
     * Cached channel record; getters read it and several setters write it, so it stays in step
     * with changes made through this object.
     */
    private AtvChannelNode mAtvChannelNode = null;

    /**
     * Filled on first successful lookup and shared by getBelongMultiplexe and getBelongNetwork.
     */
    private Multiplex mMultiplex = null;

    private ATVCommandExecutor mATVCommandExecutor = null;

    /**
     * Each channel builds its own executor; vNode is kept as given, so later setters change that
     * same node object.
     */
    public LocalAnalogChannel(AtvChannelNode vNode) {
        Log.v(TAG, "LocalAnalogChannel()");
        this.mAtvChannelNode = vNode;
        this.mATVCommandExecutor = new ATVCommandExecutor();
    }

    @Override
    public Multiplex getBelongMultiplexe() {
        // A null answer from the executor is not cached, so the next call asks again.
        if (null == mMultiplex) {
            mMultiplex = mATVCommandExecutor.atvGetCurrentMultiplexe();
        }
        return mMultiplex;
    }

    @Override
    public Network getBelongNetwork() {
        // Uses the same lazy cache as getBelongMultiplexe, so whichever method runs first fills it
        // for both.
        if (null == mMultiplex) {
            mMultiplex = mATVCommandExecutor.atvGetCurrentMultiplexe();
        }
        if (null == mMultiplex) {
            return null;
        }
        return mMultiplex.getBelongNetwork();
    }

    @Override
    public List<AudioComponent> getAudioComponents() {

        return null;
    }

    @Override
    public int getAudioPID() {

        // -2 is the value most int members of this class return for fields that have no analog
        // counterpart.
        return -2;
    }

    @Override
    public int getAudioType() {

        return -2;
    }

    @Override
    public String getBissKey() {
        return null;
    }

    @Override
    public int getBissType() {
        return 0;
    }

    @Override
    public int getCaTag() {

        return -2;
    }

    @Override
    public int getChannelID() {
        // getChannelID, getChannelNo and getLCN all return iId, so a node with iId 5 reports 5 for
        // all three.
        return mAtvChannelNode.iId;
    }

    @Override
    public String getChannelName() {
        return mAtvChannelNode.strName;
    }

    @Override
    public int getChannelNo() {
        return mAtvChannelNode.iId;
    }

    @Override
    public int getDeliveryID() {

        return -2;
    }

    @Override
    public EPGEvent getEventById(int vEventID) {
        return null;
    }

    @Override
    public List<EPGEvent> getEvents(int vStartTime, int vEndTime) {
        return null;
    }

    @Override
    public EPGEvent getFollowEvent() {
        return null;
    }

    @Override
    public List<EnFavTag> getFavTag() {
        // A new list is built on each call and never null: FAV_ALL alone when the node is a
        // favourite, else empty.
        List<EnFavTag> list = new ArrayList<EnFavTag>();
        if (mAtvChannelNode.bFavorite)
          list.add(EnFavTag.FAV_ALL);
        return list;
    }

    @Override
    public int getLCN() {

        return mAtvChannelNode.iId;
    }

    @Override
    public EnNetworkType getNetworkType() {

        return EnNetworkType.RF;
    }

    @Override
    public int getNetWorkID() {

        return -2;
    }

    @Override
    public String getNetWorkName() {

        return "";
    }

    @Override
    public String getNetWorkProviderName() {

        return null;
    }

    @Override
    public int getOpRowId() {

        return 0;
    }

    @Override
    public int getOrignalNetWorkID() {

        return -2;
    }

    @Override
    public String getOrignalServiceName() {

        return null;
    }

    @Override
    public int getPCRPID() {

        return -2;
    }

    @Override
    public String getParentCountryCode() {
        return null;
    }

    @Override
    public int getParentLockLevel() {
        return -2;
    }

    @Override
    public EPGEvent getPresentEvent() {
        return null;
    }

    @Override
    public int getRunningStatus() {
        return -2;
    }

    @Override
    public int getServiceID() {

        return -2;
    }

    @Override
    public EnServiceType getServiceType() {

        return null;
    }

    @Override
    public int getStatusTag() {

        return -2;
    }

    @Override
    public List<SubtitleComponent> getSubtitleComponents() {

        return null;
    }

    @Override
    public int getTSID() {

        return -2;
    }

    @Override
    public boolean getTag(EnTagType vTagType) {

        // HIDE is backed by the node's skip flag and LOCK by its lock flag; any other tag reports
        // false.
        if (vTagType == EnTagType.HIDE)

        {
            return mAtvChannelNode.bSkip;
        }
        if (vTagType == EnTagType.LOCK) {
            return mAtvChannelNode.bLock;
        }

        return false;
    }

    @Override
    public List<TeletextComponent> getTeletextComponents() {
        return null;
    }

    @Override
    public EnAudioTrackMode getTrackMode() {

        return null;
    }

    @Override
    public int getVideoComponentTag() {
        return -2;
    }

    @Override
    public int getVideoPID() {

        return -2;
    }

    @Override
    public int getVideoType() {

        return -2;
    }

    @Override
    public int getVolume() {

        return -2;
    }

    @Override
    public boolean havePFEvent() {

        return false;
    }

    @Override
    public boolean haveScheduleEvent() {

        return false;
    }

    @Override
    public boolean isBissKeyEnable() {
        return false;
    }

    @Override
    public boolean isScramble() {

        return false;
    }

    @Override
    public int selectLCN(int vLCN) {

        return -2;
    }

    @Override
    public int setAitReportEnable(boolean enable) {
        return 0;
    }

    @Override
    public int setAudioPID(int vPID) {

        return -2;
    }

    @Override
    public int setAudioType(int vAudioType) {
        return -2;
    }

    @Override
    public int setBissKey(String key) {
        return 0;
    }

    @Override
    public int setBissKeyEnable(boolean enable) {
        return 0;
    }

    @Override
    public int setChannelName(String vChannelName) {
        // The node is renamed before the executor call and keeps the new name whatever the call
        // returns.
        mAtvChannelNode.strName = vChannelName;
        return mATVCommandExecutor.atvRename(mAtvChannelNode.iId, vChannelName);
    }

    @Override
    public int setFavTag(List<EnFavTag> vFavType, boolean vIsFav) {
        // Only vIsFav is stored, as a single flag on the node, matching getFavTag, which reports
        // at most FAV_ALL.
        mAtvChannelNode.bFavorite = vIsFav;
        return mATVCommandExecutor.atvFavorite(mAtvChannelNode.iId, vIsFav);
    }

    @Override
    public int setLCN(int vLCN) {

        return -2;
    }

    @Override
    public int setMultiplexe(Multiplex vMulti) {

        return -2;
    }

    @Override
    public int setPCRPID(int vPID) {

        return -2;
    }

    @Override
    public int setStatusTag(int vStatusTag) {

        return -2;
    }

    @Override
    public int setTag(EnTagType vTagType, boolean vIsSet) {

        // Update the cached node too, so that a following getTag() sees the new value
        if (vTagType == EnTagType.HIDE) {
            // The node is changed before the executor call and is not restored when the call
            // returns a non-zero code.
            mAtvChannelNode.bSkip = vIsSet;
            return mATVCommandExecutor.atvSkip(mAtvChannelNode.iId, vIsSet);
        }
        if (vTagType == EnTagType.LOCK) {
            mAtvChannelNode.bLock = vIsSet;
            return mATVCommandExecutor.atvLock(mAtvChannelNode.iId, vIsSet);
        }
        // Tags other than HIDE and LOCK are not handled and change nothing.
        return -2;
    }

    @Override
    public int setTrackMode(EnAudioTrackMode vTrackMode) {

        return -2;
    }

    @Override
    public int setVideoPID(int vPID) {

        return -2;
    }

    @Override
    public int setVideoType(int vVideoType) {

        return -2;
    }

    @Override
    public int setVolume(int vIndex) {

        return -2;
    }

    @Override
    public int enableAFT(boolean vIsEnable) {
        // The executor is called with no channel id, and the node's bAft flag, which isAFTEnable
        // reads, is left unchanged.
        return mATVCommandExecutor.atvEnableAFT(vIsEnable);
    }

    @Override
    public boolean isAFTEnable() {
        return mAtvChannelNode.bAft;
    }

    @Override
    public int setColorSystem(int iIndex) {
        // Colour system is set and read through the executor each time rather than from the node.
        return mATVCommandExecutor.atvSetColorSystem(iIndex);
    }

    @Override
    public int getColorSystem() {
        return mATVCommandExecutor.atvGetColorSystem();
    }

    @Override
    public int getOriginalColorSystem() {
        return mATVCommandExecutor.atvGetOriginalColorSystem();
    }

    @Override
    public int setAudioSystem(int vAudioSys) {
        return mATVCommandExecutor.atvSetAudioSystem(vAudioSys);
    }

    @Override
    public int getAudioSystem() {
        // Reads the value cached in the node; setAudioSystem goes to the executor and does not
        // touch this field.
        return mAtvChannelNode.iAudioSys;
    }

    @Override
    public int setMtsMode(int vMtsMode) {
        return mATVCommandExecutor.atvSetMtsMode(vMtsMode);
    }

    @Override
    public int getMtsMode() {
        // Like getAudioSystem, this reads the node, while setMtsMode only calls the executor.
        return mAtvChannelNode.iMtsMode;
    }

    @Override
    public int setSortTag(int iTag) {
        // The node is updated first and reverted if the executor reports failure: with sortTag 3,
        // setSortTag(7) returning 1 leaves the node at 3.
        int oldSortTag = mAtvChannelNode.sortTag;
        mAtvChannelNode.sortTag = iTag;
        int res = mATVCommandExecutor.atvSetSortTag(mAtvChannelNode.iId, iTag);
        if (res != 0) {
            mAtvChannelNode.sortTag = oldSortTag;
        }
        return res;
    }

    @Override
    public int getSortTag() {
        return mAtvChannelNode.sortTag;
    }
}
