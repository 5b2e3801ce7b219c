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
    /** Gets the US TV age rating. */
    public abstract EnUstvAllType getUstvAll();

    /** Gets the US TV fantasy violence rating. */
    public abstract EnUstvFvType getUstvFv();

    /** Gets the US TV violence rating. */
    public abstract EnUstvVType getUstvV();

    /** Gets the US TV sexual situations rating. */
    public abstract EnUstvSType getUstvS();

    /** Gets the US TV coarse language rating. */
    public abstract EnUstvLType getUstvL();

    /** Gets the US TV suggestive dialogue rating. */
    public abstract EnUstvDType getUstvD();

    /** Gets the MPAA rating. */
    public abstract EnMpaaType getMpaa();

    /** Gets the Canadian English rating. */
    public abstract EnCaenType getCaen();

    /** Gets the Canadian French rating. */
    public abstract EnCafrType getCafr();
}
