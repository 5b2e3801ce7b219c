package com.selnelor.dtv.pc;

import com.selnelor.dtv.channel.Channel;

/**
 * Parental rating locks: US TV, MPAA, Canadian and RRT ratings, and the lock age.
 */
public abstract class ParentalControlManager {
    /** Set USTV_ALL Item Parental Rating. */
    public abstract int setParentalRate(EnUstvAllType type, boolean state);

    /** Set USTV_FV Item Parental Rating. */
    public abstract int setParentalRate(EnUstvFvType type, boolean state);

    /** Set USTV_V Item Parental Rating. */
    public abstract int setParentalRate(EnUstvVType type, boolean state);

    /** Set USTV_S Item Parental Rating. */
    public abstract int setParentalRate(EnUstvSType type, boolean state);

    /** Set USTV_L Item Parental Rating. */
    public abstract int setParentalRate(EnUstvLType type, boolean state);

    /** Set USTV_D Item Parental Rating. */
    public abstract int setParentalRate(EnUstvDType type, boolean state);

    /** Set MPAA Parental Rating. */
    public abstract int setParentalRate(EnMpaaType type, boolean state);

    /** Set CAEN Parental Rating. */
    public abstract int setParentalRate(EnCaenType type, boolean state);

    /** Set CAFR Parental Rating. */
    public abstract int setParentalRate(EnCafrType type, boolean state);

    /** Set RRT Parental Rate. */
    public abstract int setParentalRate(EnRrtRegion enumRrtRegion, int dimensionsId, int rateId,
            boolean state);

    /** Get USTV_ALL Item Parental Rate. */
    public abstract boolean getParentalRate(EnUstvAllType type);

    /** Get USTV_FV Item Parental Rate. */
    public abstract boolean getParentalRate(EnUstvFvType type);

    /** Get USTV_V Item Parental Rate. */
    public abstract boolean getParentalRate(EnUstvVType type);

    /** Get USTV_S Item Parental Rate. */
    public abstract boolean getParentalRate(EnUstvSType type);

    /** Get USTV_L Item Parental Rate. */
    public abstract boolean getParentalRate(EnUstvLType type);

    /** Get USTV_D Item Parental Rate. */
    public abstract boolean getParentalRate(EnUstvDType type);

    /** Get MPAA Item Parental Rate. */
    public abstract boolean getParentalRate(EnMpaaType type);

    /** Get CAEN Item Parental Rate. */
    public abstract boolean getParentalRate(EnCaenType type);

    /** Get CAFR Item Parental Rate. */
    public abstract boolean getParentalRate(EnCafrType type);

    /** Get RRT Item Parental Rate. */
    public abstract boolean getParentalRate(EnRrtRegion enumRrtRegion, int dimensionsId,
            int rateId);

    /** Get PC info for channel. */
    public abstract ChannelRate getChannelParental(Channel channel);

    /** Get RRT Item index for channel. */
    public abstract int getChannelParental(Channel channel, EnRrtRegion enumRrtType, int dimIndex);

    /** Get Channel Parental mask for current channel. */
    public abstract int getParental(int represents);

    /** Get Channel Parental content for current channel. */
    public abstract EnParentalContent getParentalContent(int represents);

    /** Get the parental lock status for current channel or current program. */
    public abstract boolean getParentalStatus(int represents);

    /** Get RRT Information by region type. */
    public abstract RRTInfo getRRT(EnRrtRegion enumRrtRegion);

    /** Reset the RRT Item's rating data. */
    public abstract int resetRRT();

    /** Get parentalLockAge. */
    public abstract int getParentLockAge();

    /** Set parentalLockAge. */
    public abstract int setParentLockAge(int value);


    /** Rating schemes; sent by ordinal. */
    public enum EnSchemeType {
        SCHEME_USTV_ALL, SCHEME_USTV_FV, SCHEME_USTV_V, SCHEME_USTV_S, SCHEME_USTV_L,
        SCHEME_USTV_D, SCHEME_MPAA, SCHEME_CAEN, SCHEME_CAFR
    }

    /** US TV age ratings; the ordinal is the service's rating code (EIA-608 XDS). */
    public enum EnUstvAllType {
        USTV_NONE, USTV_Y, USTV_Y7, USTV_G, USTV_PG, USTV_14, USTV_MA
    }

    /** US TV fantasy violence (FV) rating. */
    public enum EnUstvFvType {
        USTV_NONE, USTV_Y7
    }

    /** US TV violence (V) rating. */
    public enum EnUstvVType {
        USTV_NONE, USTV_PG, USTV_14, USTV_MA
    }

    /** US TV sexual situations (S) rating. */
    public enum EnUstvSType {
        USTV_NONE, USTV_PG, USTV_14, USTV_MA
    }

    /** US TV coarse language (L) rating. */
    public enum EnUstvLType {
        USTV_NONE, USTV_PG, USTV_14, USTV_MA
    }

    /** US TV suggestive dialogue (D) rating. */
    public enum EnUstvDType {
        USTV_NONE, USTV_PG, USTV_14
    }

    /** MPAA ratings; the ordinal is the service's rating code (EIA-608 XDS). */
    public enum EnMpaaType {
        MPAA_NA, MPAA_G, MPAA_PG, MPAA_PG13, MPAA_R, MPAA_NC17, MPAA_X, MPAA_NR
    }

    /** Canadian English ratings; the ordinal is the service's rating code (EIA-608 XDS). */
    public enum EnCaenType {
        CAEN_E, CAEN_C, CAEN_C8, CAEN_G, CAEN_PG, CAEN_14, CAEN_18
    }

    /** Canadian French ratings; the ordinal is the service's rating code (EIA-608 XDS). */
    public enum EnCafrType {
        CAFR_E, CAFR_G, CAFR_8, CAFR_13, CAFR_16, CAFR_18
    }

    /** RRT regions; sent by ordinal. */
    public enum EnRrtRegion {
        RRT_REGION_US, RRT_REGION_CANADA, RRT_REGION_DOWNLOADABLE
    }

    /** Content of a channel's rating: drugs, violence and sex, alone or combined. */
    public enum EnParentalContent {
        PARENTAL_CONTENT_NONE, PARENTAL_CONTENT_DRUGS, PARENTAL_CONTENT_VIOLENCE,
        PARENTAL_CONTENT_VIOL_DRUG, PARENTAL_CONTENT_SEX, PARENTAL_CONTENT_SEX_DRUG,
        PARENTAL_CONTENT_SEX_VIOL, PARENTAL_CONTENT_SEX_VIOL_DRUG, PARENTAL_CONTENT_BUTT
    }
}
