/*
 * Holds one channel's nine rating values: the six EnUstv values, the MPAA value, and the Caen and
 * Cafr values. Each is returned through the matching ChannelRate getter. The constructor stores
 * them and nothing else in the class changes them.
 */
package com.huawei.dtv.pc;

import com.selnelor.dtv.pc.ChannelRate;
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
 * The ratings of one channel, as read from the service.
 */
public class LocalChannelRate extends ChannelRate {
    /**
     * Public and not final, so code holding the object can replace a rating after construction.
     * The getters then return the new value.
     */
    public EnUstvAllType mEnUstvAll;
    public EnUstvFvType mEnUstvFv;
    public EnUstvVType mEnUstvV;
    public EnUstvSType mEnUstvS;
    public EnUstvLType mEnUstvL;
    public EnUstvDType mEnUstvD;
    public EnMpaaType mEnMpaa;
    public EnCaenType mEnCaen;
    public EnCafrType mEnCafr;

    /**
     * Arguments come in the same order as the fields. Each is stored as given, null included, so a
     * caller that swaps two arguments of the same enum type gets them swapped back.
     */
    public LocalChannelRate(EnUstvAllType ustvAll, EnUstvFvType ustvFv, EnUstvVType ustvV,
            EnUstvSType ustvS, EnUstvLType ustvL, EnUstvDType ustvD, EnMpaaType mpaa,
            EnCaenType caen, EnCafrType cafr) {
        mEnUstvAll = ustvAll;
        mEnUstvFv = ustvFv;
        mEnUstvV = ustvV;
        mEnUstvS = ustvS;
        mEnUstvL = ustvL;
        mEnUstvD = ustvD;
        mEnMpaa = mpaa;
        mEnCaen = caen;
        mEnCafr = cafr;
    }

    /**
     * Each getter reads its field directly and gives no default, so a rating passed as null comes
     * back as null.
     */
    @Override
    public EnUstvAllType getUstvAll() {
        return mEnUstvAll;
    }

    @Override
    public EnUstvFvType getUstvFv() {
        return mEnUstvFv;
    }

    @Override
    public EnUstvVType getUstvV() {
        return mEnUstvV;
    }

    @Override
    public EnUstvSType getUstvS() {
        return mEnUstvS;
    }

    @Override
    public EnUstvLType getUstvL() {
        return mEnUstvL;
    }

    @Override
    public EnUstvDType getUstvD() {
        return mEnUstvD;
    }

    @Override
    public EnMpaaType getMpaa() {
        return mEnMpaa;
    }

    @Override
    public EnCaenType getCaen() {
        return mEnCaen;
    }

    @Override
    public EnCafrType getCafr() {
        return mEnCafr;
    }
}
