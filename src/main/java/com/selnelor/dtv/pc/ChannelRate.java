package com.selnelor.dtv.pc;

import com.selnelor.dtv.pc.ParentalControlManager.EnCaenType;
import com.selnelor.dtv.pc.ParentalControlManager.EnCafrType;
import com.selnelor.dtv.pc.ParentalControlManager.EnMpaaType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvAllType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvDType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvFvType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvLType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvSType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvVType;

/**
 * Ratings of a channel in each scheme.
 */
public abstract class ChannelRate {
    /**
     * Get the US TV age rating of the channel.
     *
     * @return {@link EnUstvAllType}.
     */
    public abstract EnUstvAllType getUstvAll();

    /**
     * Get the US TV fantasy violence (FV) rating of the channel.
     *
     * @return {@link EnUstvFvType}.
     */
    public abstract EnUstvFvType getUstvFv();

    /**
     * Get the US TV violence (V) rating of the channel.
     *
     * @return {@link EnUstvVType}.
     */
    public abstract EnUstvVType getUstvV();

    /**
     * Get the US TV sexual situations (S) rating of the channel.
     *
     * @return {@link EnUstvSType}.
     */
    public abstract EnUstvSType getUstvS();

    /**
     * Get the US TV coarse language (L) rating of the channel.
     *
     * @return {@link EnUstvLType}.
     */
    public abstract EnUstvLType getUstvL();

    /**
     * Get the US TV suggestive dialogue (D) rating of the channel.
     *
     * @return {@link EnUstvDType}.
     */
    public abstract EnUstvDType getUstvD();

    /**
     * Get the MPAA rating of the channel.
     *
     * @return {@link EnMpaaType}.
     */
    public abstract EnMpaaType getMpaa();

    /**
     * Get the Canadian English rating of the channel.
     *
     * @return {@link EnCaenType}.
     */
    public abstract EnCaenType getCaen();

    /**
     * Get the Canadian French rating of the channel.
     *
     * @return {@link EnCafrType}.
     */
    public abstract EnCafrType getCafr();
}
