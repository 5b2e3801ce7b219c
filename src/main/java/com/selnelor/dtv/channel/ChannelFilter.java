package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.si.SIElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel filter.
 */
public class ChannelFilter {

    /** default service name enable. */
    private boolean mbServiceNameFilter = true;

    /** default network type. */
    private SIElement siElement = new SIElement() {

        // This default keeps siElement non-null, so toString and getSIElement work before any
        // setSIElement call.
        @Override
        public EnNetworkType getNetworkType() {
            // NONE is the network type reported when the caller has never set an SI element.
            return EnNetworkType.NONE;
        }
    };
    /** default channel service type. */
    private EnTVRadioFilter tvRadio = EnTVRadioFilter.ALL;

    /** default fav group type. */
    private List<EnFavTag> favGroupTypes = new ArrayList<EnFavTag>();
    /** default edit tag type. */
    private List<EnTagType> editTags = new ArrayList<EnTagType>();
    /** current scramble type. */
    private EnScrambleFilter scrambleType = EnScrambleFilter.ALL;
    /** current letter. */
    private String letters = "";
    /** current ci type. */
    private EnCiTypeFilter ciType = EnCiTypeFilter.ALL;
    /** current ci op rowid. */
    private int ciOpRowId = 0;

    /**
     * get casType.
     *
     * @return EnScrambleFilter.
     */
    public EnScrambleFilter getCASType() {
        /* casType */
        return scrambleType;
    }

    /**
     * get favType.
     *
     * @return favTypes.
     */
    public List<EnFavTag> getFavType() {
        /* favorite type */
        return favGroupTypes;
    }

    /**
     * get firstLetters.
     *
     * @return firstLetters.
     */
    public String getFirstLetters() {
        /* first letter */
        return letters;
    }

    /**
     * get group type（TV\ROD group）.
     *
     * @return group type.
     */
    public EnTVRadioFilter getGroupType() {
        return tvRadio;
    }

    /**
    * get SIElment, network type include dvbc ,dvbt, dvbs and so on.
    * @return SI element network type.
    */
    public SIElement getSIElement() {
        return siElement;
    }

    /**
     * get tag type.
     *
     * @return tagTypes.
     */
    public List<EnTagType> getTagType() {
        /* marker type */
        return editTags;
    }

    /**
     * set cas type.
     *
     * @param type casType.
     */
    public void setCASType(EnScrambleFilter type) {
        /* cas type */
        scrambleType = type;
    }

    /**
     * set favortie type.
     *
     * @param types fav type.
     */
    public void setFavType(List<EnFavTag> types) {
        /* favorite type */
        favGroupTypes = types;
    }

    /**
     * set first letters.
     *
     * @param str first letters.
     */
    public void setFirstLetters(String str) {
        /* first letter */
        letters = str;
    }

    /**
     * set service name filter.
     * @param value boolean.
     */
    public void setServiceNameFilter(boolean value) {
        mbServiceNameFilter = value;
    }

    /**
     * get service name filter flag.
     * @return serviceNameFlag.
     */
    public boolean getServiceNameFilter() {
        return mbServiceNameFilter;
    }

    /**
     * set group type (TV\ROD group), null means ALL.
     *
     * @param na group type.
     */
    public void setGroupType(EnTVRadioFilter na) {
        // Null is stored as ALL, so tvRadio is never null and toString can call
        // tvRadio.toString().
        if (na == null) {
            tvRadio = EnTVRadioFilter.ALL;
        } else {
            tvRadio = na;
        }
    }

    /**
    * set SIElment, network type include dvbc ,dvbt, dvbs and so on.
    * null is ignored.
    * @param na SI element network type, as dvbc ,dvbt, dvbs.
    */
    public void setSIElement(SIElement na) {
        // Null is ignored and the previous element is kept. This preserves the non-null rule that
        // toString relies on.
        if (na != null) {
            siElement = na;
        }
    }

    /**
     * set tag type.
     *
     * @param types tag types.
     */
    public void setTagType(List<EnTagType> types) {
        /* marker type */
        editTags = types;
    }

    @Override
    public String toString() {
        // Enum parts print through their own toString. A TV group filter therefore appears as
        // "tvRadio: 1", with the space coming from EnTVRadioFilter.toString.
        return "NetworkType:" + siElement.getNetworkType().toString()
                + " tvRadio:" + tvRadio.toString() + " favGroupTypes:"
                + favGroupTypes.toString() + " scrambleType:"
                + scrambleType.toString() + " editTags:" + editTags.toString()
                + " letters:" + letters;
    }

    /**
    * set ci type.
    * @param type ci+ or nonci+ type.
    * */
    public void setCiType(EnCiTypeFilter type) {
        ciType = type;
    }

    /**
     * @return ci+ or non ci+ type
     */
    public EnCiTypeFilter getCiType() {
        return ciType;
    }

    /**
     * @return CI Operator RowId
     */
    public int getCiOpRowId() {
        return ciOpRowId;
    }

    /**
     * @param ciOpRowId CI Operator RowId.
     */
    public void setCiOpRowId(int ciOpRowId) {
        // Stored as given, with no range check. The default before any call is 0.
        this.ciOpRowId = ciOpRowId;
    }

}
