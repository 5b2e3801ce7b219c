package com.selnelor.dtv.pc;

import com.selnelor.dtv.channel.Channel;

/**
 * Parental rating locks: US TV, MPAA, Canadian and RRT ratings, and the lock age.
 */
public abstract class ParentalControlManager {
    /**
     * Lock or unlock a US TV age rating.
     *
     * @param type the rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnUstvAllType type, boolean state);

    /**
     * Lock or unlock a US TV fantasy violence (FV) rating.
     *
     * @param type the rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnUstvFvType type, boolean state);

    /**
     * Lock or unlock a US TV violence (V) rating.
     *
     * @param type the rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnUstvVType type, boolean state);

    /**
     * Lock or unlock a US TV sexual situations (S) rating.
     *
     * @param type the rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnUstvSType type, boolean state);

    /**
     * Lock or unlock a US TV coarse language (L) rating.
     *
     * @param type the rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnUstvLType type, boolean state);

    /**
     * Lock or unlock a US TV suggestive dialogue (D) rating.
     *
     * @param type the rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnUstvDType type, boolean state);

    /**
     * Lock or unlock a MPAA rating.
     *
     * @param type the rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnMpaaType type, boolean state);

    /**
     * Lock or unlock a Canadian English rating.
     *
     * @param type the rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnCaenType type, boolean state);

    /**
     * Lock or unlock a Canadian French rating.
     *
     * @param type the rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnCafrType type, boolean state);

    /**
     * Lock or unlock an RRT rating.
     *
     * @param enumRrtRegion {@link EnRrtRegion} RRT region.
     * @param dimensionsId dimension id.
     * @param rateId rating id; with dimension 0, the region rating.
     * @param state true to lock, false to unlock.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentalRate(EnRrtRegion enumRrtRegion, int dimensionsId, int rateId,
            boolean state);

    /**
     * Get whether a US TV age rating is locked.
     *
     * @param type the rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnUstvAllType type);

    /**
     * Get whether a US TV fantasy violence (FV) rating is locked.
     *
     * @param type the rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnUstvFvType type);

    /**
     * Get whether a US TV violence (V) rating is locked.
     *
     * @param type the rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnUstvVType type);

    /**
     * Get whether a US TV sexual situations (S) rating is locked.
     *
     * @param type the rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnUstvSType type);

    /**
     * Get whether a US TV coarse language (L) rating is locked.
     *
     * @param type the rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnUstvLType type);

    /**
     * Get whether a US TV suggestive dialogue (D) rating is locked.
     *
     * @param type the rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnUstvDType type);

    /**
     * Get whether a MPAA rating is locked.
     *
     * @param type the rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnMpaaType type);

    /**
     * Get whether a Canadian English rating is locked.
     *
     * @param type the rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnCaenType type);

    /**
     * Get whether a Canadian French rating is locked.
     *
     * @param type the rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnCafrType type);

    /**
     * Get whether an RRT rating is locked.
     *
     * @param enumRrtRegion {@link EnRrtRegion} RRT region.
     * @param dimensionsId dimension id.
     * @param rateId rating id; with dimension 0, the region rating.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalRate(EnRrtRegion enumRrtRegion, int dimensionsId,
            int rateId);

    /**
     * Get the ratings of a channel.
     *
     * @param channel the channel.
     * @return {@link ChannelRate} of the channel.
     */
    public abstract ChannelRate getChannelParental(Channel channel);

    /**
     * Get the RRT rating of a channel in one dimension.
     *
     * @param channel the channel.
     * @param enumRrtType {@link EnRrtRegion} RRT region.
     * @param dimIndex dimension index.
     * @return rating value index, 1 or more, or 0 on failure.
     */
    public abstract int getChannelParental(Channel channel, EnRrtRegion enumRrtType, int dimIndex);

    /**
     * Get the parental rating of the current channel or program.
     *
     * @param represents what to ask about, sent to the service.
     * @return the rating, or 0 on failure.
     */
    public abstract int getParental(int represents);

    /**
     * Get the rated content of the current channel or program.
     *
     * @param represents what to ask about, sent to the service.
     * @return {@link EnParentalContent}, PARENTAL_CONTENT_BUTT on failure.
     */
    public abstract EnParentalContent getParentalContent(int represents);

    /**
     * Get whether the current channel or program is locked.
     *
     * @param represents what to ask about, sent to the service.
     * @return true if locked, false otherwise.
     */
    public abstract boolean getParentalStatus(int represents);

    /**
     * Get the rating region table of a region.
     *
     * @param enumRrtRegion {@link EnRrtRegion} RRT region.
     * @return {@link RRTInfo}.
     */
    public abstract RRTInfo getRRT(EnRrtRegion enumRrtRegion);

    /**
     * Reset the ratings of the RRT.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int resetRRT();

    /**
     * Get the parental lock age.
     *
     * @return 0 if no program is locked by age, else the lock age, 3 to 18.
     */
    public abstract int getParentLockAge();

    /**
     * Set the parental lock age.
     *
     * @param value lock age, 3 to 18.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setParentLockAge(int value);


    /**
     * Rating schemes; sent by ordinal.
     */
    public enum EnSchemeType {
        SCHEME_USTV_ALL, SCHEME_USTV_FV, SCHEME_USTV_V, SCHEME_USTV_S, SCHEME_USTV_L,
        SCHEME_USTV_D, SCHEME_MPAA, SCHEME_CAEN, SCHEME_CAFR
    }

    /**
     * US TV age ratings; the ordinal is the service's rating code (EIA-608 XDS).
     */
    public enum EnUstvAllType {
        USTV_NONE, USTV_Y, USTV_Y7, USTV_G, USTV_PG, USTV_14, USTV_MA
    }

    /**
     * US TV fantasy violence (FV) rating.
     */
    public enum EnUstvFvType {
        USTV_NONE, USTV_Y7
    }

    /**
     * US TV violence (V) rating.
     */
    public enum EnUstvVType {
        USTV_NONE, USTV_PG, USTV_14, USTV_MA
    }

    /**
     * US TV sexual situations (S) rating.
     */
    public enum EnUstvSType {
        USTV_NONE, USTV_PG, USTV_14, USTV_MA
    }

    /**
     * US TV coarse language (L) rating.
     */
    public enum EnUstvLType {
        USTV_NONE, USTV_PG, USTV_14, USTV_MA
    }

    /**
     * US TV suggestive dialogue (D) rating.
     */
    public enum EnUstvDType {
        USTV_NONE, USTV_PG, USTV_14
    }

    /**
     * MPAA ratings; the ordinal is the service's rating code (EIA-608 XDS).
     */
    public enum EnMpaaType {
        MPAA_NA, MPAA_G, MPAA_PG, MPAA_PG13, MPAA_R, MPAA_NC17, MPAA_X, MPAA_NR
    }

    /**
     * Canadian English ratings; the ordinal is the service's rating code (EIA-608 XDS).
     */
    public enum EnCaenType {
        CAEN_E, CAEN_C, CAEN_C8, CAEN_G, CAEN_PG, CAEN_14, CAEN_18
    }

    /**
     * Canadian French ratings; the ordinal is the service's rating code (EIA-608 XDS).
     */
    public enum EnCafrType {
        CAFR_E, CAFR_G, CAFR_8, CAFR_13, CAFR_16, CAFR_18
    }

    /**
     * RRT regions; sent by ordinal.
     */
    public enum EnRrtRegion {
        RRT_REGION_US, RRT_REGION_CANADA, RRT_REGION_DOWNLOADABLE
    }

    /**
     * Content of a channel's rating: drugs, violence and sex, alone or combined.
     */
    public enum EnParentalContent {
        PARENTAL_CONTENT_NONE, PARENTAL_CONTENT_DRUGS, PARENTAL_CONTENT_VIOLENCE,
        PARENTAL_CONTENT_VIOL_DRUG, PARENTAL_CONTENT_SEX, PARENTAL_CONTENT_SEX_DRUG,
        PARENTAL_CONTENT_SEX_VIOL, PARENTAL_CONTENT_SEX_VIOL_DRUG, PARENTAL_CONTENT_BUTT
    }
}
