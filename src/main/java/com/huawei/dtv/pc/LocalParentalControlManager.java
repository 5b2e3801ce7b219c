package com.huawei.dtv.pc;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.pc.ChannelRate;
import com.selnelor.dtv.pc.ParentalControlManager;
import com.selnelor.dtv.pc.RRTInfo;
import com.huawei.dtv.commandexecutor.PCCommandExecutor;

/**
 * Parental control settings backed by PCCommandExecutor. Most calls forward unchanged. The
 * fixed-scheme overloads pair a scheme constant with the rating enum's ordinal.
 */
public class LocalParentalControlManager extends ParentalControlManager {

    private static final String TAG = "LocalPCManager";
    private LocalRRTInfo mLocalRRTInfo = null;
    private PCCommandExecutor mPCCommandExecutor = null;

    public LocalParentalControlManager() {
        Log.v(TAG, "LocalParentalControlManager()");
        // The executor is created once per instance and is this class's only path to the stored
        // ratings.
        mPCCommandExecutor = new PCCommandExecutor();
    }

    /**
     * set USTV_ALL Item Parental Rating.
     *
     * @param type  USTV_ALL Rating
     * @param state    play lock
     * @return 0:success, -1 :failure
     */
    @Override
    public int setParentalRate(EnUstvAllType type, boolean state) {
        // The rating is sent as its ordinal, so the value depends on the declaration order of
        // EnUstvAllType. Adding or reordering constants changes which rating the executor
        // receives. The same holds for every scheme overload below.
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_ALL,
                type.ordinal(), state);
    }

    /**
     * set USTV_FV Item Parental Rating.
     *
     * @param type  USTV_FV Rating
     * @param state    play lock
     * @return 0:success, -1 :failure
     */
    @Override
    public int setParentalRate(EnUstvFvType type, boolean state) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_FV,
                type.ordinal(), state);
    }

    /**
     * set USTV_V Item Parental Rating.
     *
     * @param type  USTV_V Rating
     * @param state    play lock
     * @return 0:success, -1 :failure
     */
    @Override
    public int setParentalRate(EnUstvVType type, boolean state) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_V,
                type.ordinal(), state);
    }

    /**
     * set USTV_S Item Parental Rating.
     *
     * @param type  USTV_S Rating
     * @param state    play lock
     * @return 0:success, -1 :failure
     */
    @Override
    public int setParentalRate(EnUstvSType type, boolean state) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_S,
                type.ordinal(), state);
    }

    /**
     * set USTV_L Item Parental Rating.
     *
     * @param type  USTV_L Rating
     * @param state    play lock
     * @return 0:success, -1 :failure
     */
    @Override
    public int setParentalRate(EnUstvLType type, boolean state) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_L,
                type.ordinal(), state);
    }

    /**
     * set USTV_D Item Parental Rating.
     *
     * @param type  USTV_D Rating
     * @param state    play lock
     * @return 0:success, -1 :failure
     */
    @Override
    public int setParentalRate(EnUstvDType type, boolean state) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_D,
                type.ordinal(), state);
    }

    /**
     * set MPAA Parental Rating.
     *
     * @param type  MPAA Rating
     * @param state    play lock
     * @return 0:success, -1 :failure
     */
    @Override
    public int setParentalRate(EnMpaaType type, boolean state) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_MPAA,
                type.ordinal(), state);
    }

    /**
     * set CAEN Parental Rating.
     *
     * @param type  CAEN Rating
     * @param state    play lock
     * @return 0:success, -1 :failure
     */
    @Override
    public int setParentalRate(EnCaenType type, boolean state) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_CAEN,
                type.ordinal(), state);
    }

    /**
     * set CAFR Parental Rating.
     *
     * @param type  CAFR Rating
     * @param state    play lock
     * @return 0:success -1:failure
     */
    @Override
    public int setParentalRate(EnCafrType type, boolean state) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_CAFR,
                type.ordinal(), state);
    }

    /**
     * set RRT Parental Rate.
     *
     * @param enumRrtRegion  RRT region
     * @param dimensionsId   Dimensions ID
     * @param rateId         Rate ID; if dimensionsId = 0, means region rate
     * @param state             play lock
     * @return 0:success -1:failure
     */
    @Override
    public int setParentalRate(EnRrtRegion enumRrtRegion, int dimensionsId,
                               int rateId, boolean state) {
        // Unlike the fixed-scheme overloads, the region goes over as the enum itself, not an
        // ordinal. The two ids are not range-checked here.
        return mPCCommandExecutor.pcSetParentalRate(enumRrtRegion, dimensionsId, rateId, state);
    }

    /**
     * get USTV_ALL Item Parental Rate.
     *
     * @param type  USTV_ALL Rating ,check the definition
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnUstvAllType type) {
        // Each getter must use the same scheme and ordinal pairing as the matching setter, or it
        // reads a different entry.
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_ALL,
                type.ordinal());
    }

    /**
     * get USTV_FV Item Parental Rate.
     *
     * @param type  USTV_FV Rating ,check the definition
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnUstvFvType type) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_FV,
                type.ordinal());
    }

    /**
     * get USTV_V Item Parental Rate.
     *
     * @param type  USTV_V Rating ,check the definition
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnUstvVType type) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_V,
                type.ordinal());
    }

    /**
     * get USTV_S Item Parental Rate.
     *
     * @param type  USTV_S Rating ,check the definition
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnUstvSType type) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_S,
                type.ordinal());
    }

    /**
     * get USTV_L Item Parental Rate.
     *
     * @param type  USTV_L Rating ,check the definition
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnUstvLType type) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_L,
                type.ordinal());
    }

    /**
     * get USTV_D Item Parental Rate.
     *
     * @param type  USTV_D Rating ,check the definition
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnUstvDType type) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_D,
                type.ordinal());
    }

    /**
     * get MPAA Item Parental Rate.
     *
     * @param type  MPAA Rating ,check the definition
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnMpaaType type) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_MPAA,
                type.ordinal());
    }

    /**
     * get CAEN Item Parental Rate.
     *
     * @param type  CAEN Rating ,check the definition
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnCaenType type) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_CAEN,
                type.ordinal());
    }

    /**
     * get CAFR Item Parental Rate.
     *
     * @param type  CAFR Rating ,check the definition
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnCafrType type) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_CAFR,
                type.ordinal());
    }

    /**
     * get RRT Item Parental Rate.
     *
     * @param enumRrtRegion RRT region ,check the definition
     * @param dimensionsId  Dimensions Id ,check the definition
     * @param rateId        Rate ID; if dimensionsId = 0, means region
     * @return true:The rate is locked. false :The rate is not locked.
     */
    @Override
    public boolean getParentalRate(EnRrtRegion enumRrtRegion,
                                   int dimensionsId, int rateId) {
        // Uses the same region and id pairing as the RRT setter, so a lock set with given ids is
        // read back only with those same ids.
        return mPCCommandExecutor.pcGetParentalRate(enumRrtRegion,
                dimensionsId, rateId);
    }

    /**
     * get PC info for channel.
     *
     * @param channel Channel to handle.
     * @return ChannelRate struct  of the channel.
     */
    @Override
    public ChannelRate getChannelParental(Channel channel) {
        return mPCCommandExecutor.pcGetChannelParental(channel);
    }

    /**
     * get RRT Item index for channel.
     *
     * @param channel     Channel to handle.
     * @param enumRrtType Rate type.
     * @param dimIndex    Dimensions index.
     * @return RRT index >= 1.  0 means failure.
     */
    @Override
    public int getChannelParental(Channel channel, EnRrtRegion enumRrtType,
                                  int dimIndex) {
        // The result is passed through, so 0 still signals failure and must be checked before it
        // is used as an index.
        return mPCCommandExecutor.pcGetChannelParental(channel, enumRrtType,
                dimIndex);
    }

    /**
     * get Channel Parental mask for current channel.
     *
     * @return Parental mask of the channel.
     */
    @Override
    public int getParental(int represents) {
        return mPCCommandExecutor.pcGetChannelParental(represents);
    }

    /**
     * get Channel Parental content for current channel.
     *
     * @return the parental content of the channel.
     */
    @Override
    public EnParentalContent getParentalContent(int represents) {
        return mPCCommandExecutor.pcGetChannelParentalContent(represents);
    }

    /**
     * get the parental lock status for current channel or current program.
     *
     * @return True: lock. False: not lock.
     */
    @Override
    public boolean getParentalStatus(int represents) {
        return mPCCommandExecutor.pcGetChannelParentalLockStatus(represents);
    }

    /**
     * get RRT Information by region type.
     *
     * @param enumRrtRegion RRT region type, check the definition
     * @return RRT information
     */
    @Override
    public RRTInfo getRRT(EnRrtRegion enumRrtRegion) {
        if (null == mLocalRRTInfo || mLocalRRTInfo.mRrtRegion != enumRrtRegion) {
            mLocalRRTInfo = new LocalRRTInfo(enumRrtRegion);
        }

        return mLocalRRTInfo;
    }

    /**
     * Reset the RRT Item's rating data.
     *
     * @return 0:success -1:failure
     */
    @Override
    public int resetRRT() {
        return mPCCommandExecutor.pcResetRRT();
    }

    /**
     * get parentalLockAge.
     *
     * @return 0:no need to block the rating program 3 to 18 means lock age
     */
    @Override
    public int getParentLockAge() {
        return mPCCommandExecutor.pcGetParentLockAge();
    }

    /**
     * Set parentalLockAge.
     *
     * @param value 3 to 18 means lock age
     * @return 0:success -1:failure
     */
    @Override
    public int setParentLockAge(int value) {
        // No range check here. Values outside 3 to 18, including 0, are forwarded for the executor
        // to accept or refuse.
        return mPCCommandExecutor.pcSetParentLockAge(value);
    }
}
