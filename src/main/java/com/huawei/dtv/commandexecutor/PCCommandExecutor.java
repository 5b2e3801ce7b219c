/*
 * Wraps parental-control queries and settings as Parcel requests to the DTV service, sent with the
 * inherited invokeex. Each request starts with the interface token and a command code, followed by
 * the arguments. Replies are read by position: where a status int comes first, a payload is read
 * only when that status is 0, and otherwise a default is returned (0, an empty string, false or
 * PARENTAL_CONTENT_BUTT). Ratings are addressed in two ways: enum schemes, whose ratings
 * getSvrTypeByEnSchemeType remaps before sending, and RRT regions, addressed by dimension and
 * value indices. executeRequestReturnBool is the shared tail for the yes/no queries.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.pc.ChannelRate;
import com.selnelor.dtv.pc.ParentalControlManager;
import com.huawei.dtv.pc.LocalChannelRate;

public class PCCommandExecutor extends CommandExecutor {
    private static final String TAG = "HiDtvMediaPlayer";

    private static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";

    /**
     * Each command code is written right after the interface token and selects the service
     * operation. The RRT variants take a region ordinal and indices instead of a scheme type.
     */
    private static final int CMD_PC_SET_RATE = 0x1001;

    private static final int CMD_PC_GET_RATE = 0x1002;

    private static final int CMD_PC_RESET_RRT = 0x1004;

    private static final int CMD_PC_RRT_GET_DIMENSIONS_NUM = 0x1005;

    private static final int CMD_PC_RRT_GET_DIMENSIONS_NAME = 0x1006;

    private static final int CMD_PC_RRT_GET_DIMENSIONS_TYPE_NUM = 0x1007;

    private static final int CMD_PC_RRT_GET_DIMENSIONS_TYPE_NAME = 0x1008;

    private static final int CMD_PC_SET_RATE_RRT = 0x1009;

    private static final int CMD_PC_GET_RATE_RRT = 0x100a;

    private static final int CMD_PC_GET_CHN_RATE = 0x1003;

    private static final int CMD_PC_GET_CHN_RATE_RRT = 0x100b;

    private static final int CMD_PC_GET_AGE = 0x100c;

    private static final int CMD_PC_GET_CONTENT = 0x100D;

    private static final int CMD_PC_GET_PARENT_LOCK = 0x100E;

    private static final int CMD_PC_SET_PARENT_LOCK_AGE = 0x100F;

    private static final int CMD_PC_GET_PARENT_LOCK_AGE = 0x1010;

    /**
     * Sends the scheme ordinal, the rating remapped by getSvrTypeByEnSchemeType, and 1 or 0 for
     * setTo. A nonzero status in the reply is logged as an error.
     */
    public int pcSetParentalRate(ParentalControlManager.EnSchemeType parentalScheme,
                                 int parentalRating, boolean setTo) {

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_SET_RATE);
        request.writeInt(parentalScheme.ordinal());
        // The rating goes out in the service's numbering, not as the enum ordinal; for example,
        // SCHEME_USTV_V with USTV_MA's ordinal is sent as 6.
        request.writeInt(getSvrTypeByEnSchemeType(parentalScheme, parentalRating));
        request.writeInt(setTo ? 1 : 0);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        if (0 != ret) {
            Log.e(TAG, "pcSetParentalRate fail, ret = " + ret);
        }
        request.recycle();
        // Both parcels are recycled only after the reply status has been read.
        reply.recycle();
        return 0;
    }

    /**
     * RRT form of the setter: the region ordinal plus a dimension index and a value index identify
     * the rating, and setTo is sent as 1 or 0. No remapping is applied here.
     */
    public int pcSetParentalRate(ParentalControlManager.EnRrtRegion rrtArea, int dimensionsIndex,
                                 int dimensionsValue, boolean setTo) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_SET_RATE_RRT);
        request.writeInt(rrtArea.ordinal());
        request.writeInt(dimensionsIndex);
        request.writeInt(dimensionsValue);
        request.writeInt(setTo ? 1 : 0);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        if (0 != ret) {
            Log.e(TAG, "pcSetParentalRate fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();
        return 0;
    }

    /**
     * Asks whether the given scheme rating is set. The rating is remapped exactly as in the
     * setter, so both calls use the same numbering, and executeRequestReturnBool decodes the
     * reply.
     */
    public boolean pcGetParentalRate(ParentalControlManager.EnSchemeType parentalScheme,
                                     int parentalRating) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_GET_RATE);
        request.writeInt(parentalScheme.ordinal());
        request.writeInt(getSvrTypeByEnSchemeType(parentalScheme, parentalRating));
        return executeRequestReturnBool(request);
    }

    /**
     * RRT counterpart of the query above; the region ordinal, dimension index and value index are
     * sent unchanged.
     */
    public boolean pcGetParentalRate(ParentalControlManager.EnRrtRegion rrtArea,
                                     int dimensionsIndex, int dimensionsValue) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_GET_RATE_RRT);
        request.writeInt(rrtArea.ordinal());
        request.writeInt(dimensionsIndex);
        request.writeInt(dimensionsValue);
        return executeRequestReturnBool(request);
    }

    /**
     * Reads a channel's whole rating set from one reply, in a fixed order: MPAA type, US TV
     * overall type, five content flags (FV, L, S, V, D), then the CAEN and CAFR types. A null
     * channel returns null without contacting the service.
     */
    public ChannelRate pcGetChannelParental(Channel channel) {
        if (null == channel) {
            return null;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_GET_CHN_RATE);
        request.writeInt(channel.getChannelID());
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int eMpaaType = reply.readInt();
        // Reply ints are converted with values()[n], so the service's numbers are taken directly
        // as enum ordinals.
        ParentalControlManager.EnMpaaType mpaaType = ParentalControlManager.EnMpaaType.values()[eMpaaType];
        int ustvAllValue = reply.readInt();
        ParentalControlManager.EnUstvAllType ustvAllType = ParentalControlManager.EnUstvAllType.values()[ustvAllValue];
        int ustvFvFlag = reply.readInt();
        int ustvLFlag = reply.readInt();
        int ustvSFlag = reply.readInt();
        int ustvVFlag = reply.readInt();
        int ustvDFlag = reply.readInt();

        // Each content rating starts at USTV_NONE. It is raised only when the overall type allows
        // that flag and the flag equals 1; any other flag value keeps USTV_NONE.
        ParentalControlManager.EnUstvFvType ustvFvRate = ParentalControlManager.EnUstvFvType.USTV_NONE;
        ParentalControlManager.EnUstvVType ustvVRate = ParentalControlManager.EnUstvVType.USTV_NONE;
        ParentalControlManager.EnUstvSType ustvSRate = ParentalControlManager.EnUstvSType.USTV_NONE;
        ParentalControlManager.EnUstvLType ustvLRate = ParentalControlManager.EnUstvLType.USTV_NONE;
        ParentalControlManager.EnUstvDType ustvDRate = ParentalControlManager.EnUstvDType.USTV_NONE;

        // FV is set only under Y7.
        if (ustvAllType == ParentalControlManager.EnUstvAllType.USTV_Y7) {
            ustvFvRate = (ustvFvFlag == 1) ? ParentalControlManager.EnUstvFvType.USTV_Y7
                    : ParentalControlManager.EnUstvFvType.USTV_NONE;
        }
        // Under PG, 14 and MA, the V, S and L flags take the level that matches the overall type.
        // D is set only for PG and 14, so under MA it stays USTV_NONE. For example, overall 14
        // with flags V=1 and S=0 gives V=USTV_14 and S=USTV_NONE.
        if (ustvAllType == ParentalControlManager.EnUstvAllType.USTV_PG) {
            ustvVRate = (ustvVFlag == 1) ? ParentalControlManager.EnUstvVType.USTV_PG
                    : ParentalControlManager.EnUstvVType.USTV_NONE;

            ustvSRate = (ustvSFlag == 1) ? ParentalControlManager.EnUstvSType.USTV_PG
                    : ParentalControlManager.EnUstvSType.USTV_NONE;

            ustvLRate = (ustvLFlag == 1) ? ParentalControlManager.EnUstvLType.USTV_PG
                    : ParentalControlManager.EnUstvLType.USTV_NONE;

            ustvDRate = (ustvDFlag == 1) ? ParentalControlManager.EnUstvDType.USTV_PG
                    : ParentalControlManager.EnUstvDType.USTV_NONE;
        } else if (ustvAllType == ParentalControlManager.EnUstvAllType.USTV_14) {
            ustvVRate = (ustvVFlag == 1) ? ParentalControlManager.EnUstvVType.USTV_14
                    : ParentalControlManager.EnUstvVType.USTV_NONE;
            ustvSRate = (ustvSFlag == 1) ? ParentalControlManager.EnUstvSType.USTV_14
                    : ParentalControlManager.EnUstvSType.USTV_NONE;
            ustvLRate = (ustvLFlag == 1) ? ParentalControlManager.EnUstvLType.USTV_14
                    : ParentalControlManager.EnUstvLType.USTV_NONE;
            ustvDRate = (ustvDFlag == 1) ? ParentalControlManager.EnUstvDType.USTV_14
                    : ParentalControlManager.EnUstvDType.USTV_NONE;
        } else if (ustvAllType == ParentalControlManager.EnUstvAllType.USTV_MA) {
            ustvVRate = (ustvVFlag == 1) ? ParentalControlManager.EnUstvVType.USTV_MA
                    : ParentalControlManager.EnUstvVType.USTV_NONE;

            ustvSRate = (ustvSFlag == 1) ? ParentalControlManager.EnUstvSType.USTV_MA
                    : ParentalControlManager.EnUstvSType.USTV_NONE;

            ustvLRate = (ustvLFlag == 1) ? ParentalControlManager.EnUstvLType.USTV_MA
                    : ParentalControlManager.EnUstvLType.USTV_NONE;
        } else {
            Log.e(TAG, "unknow UstvDAllType");
        }
        // CAEN and CAFR come after the five flags in the reply, so they must be read after them,
        // even though they do not depend on the US TV branches above.
        int caenType = reply.readInt();
        ParentalControlManager.EnCaenType caenRate = ParentalControlManager.EnCaenType.values()[caenType];

        int cafrType = reply.readInt();
        ParentalControlManager.EnCafrType cafrRate = ParentalControlManager.EnCafrType.values()[cafrType];
        request.recycle();
        reply.recycle();
        LocalChannelRate localChannelRate = new LocalChannelRate(ustvAllType, ustvFvRate,
                ustvVRate, ustvSRate, ustvLRate, ustvDRate, mpaaType, caenRate, cafrRate);
        Log.v(TAG, "  MPAA rate = " + localChannelRate.mEnMpaa + "  mEnUstvAll rate = "
                + localChannelRate.mEnUstvAll + "  mEnUstvFv rate = " + localChannelRate.mEnUstvFv
                + "  mEnUstvV rate = " + localChannelRate.mEnUstvV + "  mEnUstvS rate = "
                + localChannelRate.mEnUstvS + "  mEnUstvL rate = " + localChannelRate.mEnUstvL
                + "  mEnUstvD rate = " + localChannelRate.mEnUstvD);

        return localChannelRate;
    }

    /**
     * Returns the service's first reply int for the channel in the given RRT region and type. It
     * returns -1 without sending a request when the channel or the region is null.
     */
    public int pcGetChannelParental(Channel channel, ParentalControlManager.EnRrtRegion rrtArea,
                                    int type) {
        if ((null == channel) || (null == rrtArea)) {
            return -1;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_GET_CHN_RATE_RRT);
        request.writeInt(channel.getChannelID());
        request.writeInt(rrtArea.ordinal());
        request.writeInt(type);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Returns the channel's age rating when the status is 0, and 0 otherwise, so a failed call
     * reads the same as an age of 0.
     */
    public int pcGetChannelParental(int chnid) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_GET_AGE);
        request.writeInt(chnid);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        int age = 0;
        if (ret == 0) {
            age = reply.readInt();
        }
        request.recycle();
        reply.recycle();

        return age;
    }

    /**
     * Returns the status of the reset request directly.
     */
    public int pcResetRRT() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_RESET_RRT);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Number of rating dimensions in the region, or 0 when the status is nonzero, so a failed call
     * looks like a region with no dimensions.
     */
    public int pcGetRRTDimensionsNum(ParentalControlManager.EnRrtRegion rrtArea) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_RRT_GET_DIMENSIONS_NUM);
        request.writeInt(rrtArea.ordinal());
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        int dimensionsNum = 0;

        if (0 == ret) {
            dimensionsNum = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return dimensionsNum;
    }

    /**
     * Name of one dimension in the region; an empty string is returned on a nonzero status.
     */
    public String pcGetRRTDimensionsName(ParentalControlManager.EnRrtRegion rrtArea,
                                         int dimensionsIndex) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_RRT_GET_DIMENSIONS_NAME);
        request.writeInt(rrtArea.ordinal());
        request.writeInt(dimensionsIndex);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        String dimensionsName = "";

        if (0 == ret) {
            dimensionsName = reply.readString();
        }

        request.recycle();
        reply.recycle();

        return dimensionsName;
    }

    /**
     * Number of values in one dimension of the region, or 0 when the status is nonzero.
     */
    public int pcGetRRTDimensionsTypeNum(ParentalControlManager.EnRrtRegion rrtArea,
                                         int dimensionsIndex) {

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_RRT_GET_DIMENSIONS_TYPE_NUM);
        request.writeInt(rrtArea.ordinal());
        request.writeInt(dimensionsIndex);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        int typeNum = 0;

        if (0 == ret) {
            typeNum = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return typeNum;
    }

    /**
     * Name of one value within a dimension, addressed by region ordinal, dimensionsIndex and
     * valueIndex. An empty string is returned on a nonzero status.
     */
    public String pcGetRRTDimensionsValueName(ParentalControlManager.EnRrtRegion rrtArea,
                                         int dimensionsIndex, int valueIndex) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_RRT_GET_DIMENSIONS_TYPE_NAME);
        request.writeInt(rrtArea.ordinal());
        request.writeInt(dimensionsIndex);
        request.writeInt(valueIndex);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        String valueName = "";

        if (0 == ret) {
            valueName = reply.readString();
        }

        request.recycle();
        reply.recycle();

        return valueName;
    }

    /**
     * Maps the reply's content code 0..7 to an EnParentalContent constant. A nonzero status, or a
     * code outside 0..7 (which is also logged), returns PARENTAL_CONTENT_BUTT.
     */
    public ParentalControlManager.EnParentalContent pcGetChannelParentalContent(int chnid) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_GET_CONTENT);
        request.writeInt(chnid);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        ParentalControlManager.EnParentalContent retContent = ParentalControlManager.EnParentalContent.PARENTAL_CONTENT_BUTT;

        if (ret == 0) {
            // Codes combine drugs, violence and sex; for example, 3 maps to VIOL_DRUG and 7 to
            // SEX_VIOL_DRUG.
            int enContent = reply.readInt();
            if (enContent == 0) {
                retContent = ParentalControlManager.EnParentalContent.PARENTAL_CONTENT_NONE;
            } else if (enContent == 1) {
                retContent = ParentalControlManager.EnParentalContent.PARENTAL_CONTENT_DRUGS;
            } else if (enContent == 2) {
                retContent = ParentalControlManager.EnParentalContent.PARENTAL_CONTENT_VIOLENCE;
            } else if (enContent == 3) {
                retContent = ParentalControlManager.EnParentalContent.PARENTAL_CONTENT_VIOL_DRUG;
            } else if (enContent == 4) {
                retContent = ParentalControlManager.EnParentalContent.PARENTAL_CONTENT_SEX;
            } else if (enContent == 5) {
                retContent = ParentalControlManager.EnParentalContent.PARENTAL_CONTENT_SEX_DRUG;
            } else if (enContent == 6) {
                retContent = ParentalControlManager.EnParentalContent.PARENTAL_CONTENT_SEX_VIOL;
            } else if (enContent == 7) {
                retContent = ParentalControlManager.EnParentalContent.PARENTAL_CONTENT_SEX_VIOL_DRUG;
            } else {
                Log.e(TAG, "unknow content");
            }
        }
        request.recycle();
        reply.recycle();

        return retContent;
    }

    /**
     * True only when the status is 0 and the int after it is nonzero.
     */
    public boolean pcGetChannelParentalLockStatus(int chnid) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_GET_PARENT_LOCK);
        request.writeInt(chnid);
        return executeRequestReturnBool(request);
    }

    /**
     * Returns the reply status; a nonzero status is also logged at debug level.
     */
    public int pcSetParentLockAge(int lockage) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_SET_PARENT_LOCK_AGE);
        request.writeInt(lockage);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        if (0 != ret) {
            Log.d(TAG, "pcSetParentLockAge fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Returns the lock age from the reply when the status is 0, and 0 otherwise. The result is
     * logged in both cases.
     */
    public int pcGetParentLockAge() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PC_GET_PARENT_LOCK_AGE);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int lockage;
        int ret = reply.readInt();
        if (0 == ret) {
            lockage = reply.readInt();
        } else {
            lockage = 0;
        }
        request.recycle();
        reply.recycle();
        Log.d(TAG, "pcGetParentLockAge,lockAge = " + lockage);
        return lockage;
    }

    /**
     * Converts an enum-ordinal rating into the service's number for that scheme. Under FV, Y7
     * becomes 2; under L, S and V, PG, 14 and MA become 4, 5 and 6; under D, PG and 14 become 4
     * and 5. Any other scheme or rating is logged and passed through unchanged. For example,
     * SCHEME_USTV_L with USTV_14's ordinal yields 5, while an unlisted scheme returns enRating as
     * given.
     */
    private int getSvrTypeByEnSchemeType(ParentalControlManager.EnSchemeType enSchemeType, int enRating) {
        int parentalRating;
        if (enSchemeType == ParentalControlManager.EnSchemeType.SCHEME_USTV_FV) {
            if (enRating == ParentalControlManager.EnUstvFvType.USTV_Y7.ordinal())
                parentalRating = 2;
            else {
                parentalRating = enRating;
                Log.e(TAG, "unknow UstvDType");
            }
        } else if (enSchemeType == ParentalControlManager.EnSchemeType.SCHEME_USTV_L) {
            if (enRating == ParentalControlManager.EnUstvLType.USTV_PG.ordinal())
                parentalRating = 4;
            else if (enRating == ParentalControlManager.EnUstvLType.USTV_14.ordinal())
                parentalRating = 5;
            else if (enRating == ParentalControlManager.EnUstvLType.USTV_MA.ordinal())
                parentalRating = 6;
            else {
                parentalRating = enRating;
                Log.e(TAG, "unknow UstvDType");
            }
        } else if (enSchemeType == ParentalControlManager.EnSchemeType.SCHEME_USTV_S) {
            if (enRating == ParentalControlManager.EnUstvSType.USTV_PG.ordinal())
                parentalRating = 4;
            else if (enRating == ParentalControlManager.EnUstvSType.USTV_14.ordinal())
                parentalRating = 5;
            else if (enRating == ParentalControlManager.EnUstvSType.USTV_MA.ordinal())
                parentalRating = 6;
            else {
                parentalRating = enRating;
                Log.e(TAG, "unknow UstvDType");
            }
        } else if (enSchemeType == ParentalControlManager.EnSchemeType.SCHEME_USTV_V) {
            if (enRating == ParentalControlManager.EnUstvVType.USTV_PG.ordinal())
                parentalRating = 4;
            else if (enRating == ParentalControlManager.EnUstvVType.USTV_14.ordinal())
                parentalRating = 5;
            else if (enRating == ParentalControlManager.EnUstvVType.USTV_MA.ordinal())
                parentalRating = 6;
            else {
                parentalRating = enRating;
                Log.e(TAG, "unknow UstvDType");
            }
        } else if (enSchemeType == ParentalControlManager.EnSchemeType.SCHEME_USTV_D) {
            if (enRating == ParentalControlManager.EnUstvDType.USTV_PG.ordinal())
                parentalRating = 4;
            else if (enRating == ParentalControlManager.EnUstvDType.USTV_14.ordinal())
                parentalRating = 5;
            else {
                parentalRating = enRating;
                Log.e(TAG, "unknow UstvDType");
            }
        } else {
            parentalRating = enRating;
            Log.e(TAG, "unknow Scheme type");
        }
        return parentalRating;
    }
    /**
     * Shared tail for yes/no queries: sends the already-built request and returns true when the
     * status is 0 and the second int is nonzero. It recycles both parcels, so the caller must not
     * touch request afterwards.
     */
    private Boolean executeRequestReturnBool(Parcel request) {
        boolean isLocked = false;
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        if (0 == ret) {
            isLocked = reply.readInt() != 0;
        }
        request.recycle();
        reply.recycle();

        return isLocked;

    }
}
