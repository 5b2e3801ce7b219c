package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.EnTVRadioFilter;

/**
 * A channel group's filter as the program manager stores it. A value of 0 or less means the field
 * does not filter.
 */
public class LocalFilter {
    public int baseGroupType = 0;
    public EnTVRadioFilter enTVRadioFilter = EnTVRadioFilter.ALL;
    public int editTagFilter = 0;
    public int CAFilter = 0;
    public int favFilter = 0;
    public String firstChar = null;
    public String firstNumber = null;
    public String otherFirstChar = null;
    public String serviceName = null;
    public boolean bServiceNameFilter = false;
    public int signalType = 0;
    public int deliverySystemRowID = 0;
    public int TunerID = 0;
    public int mtpRowID = 0;
    public int networkID = 0;
    public int ciType = 0;
    public int ciOpRowId = 0;
}
