package com.selnelor.dtv.channel;

/**
 * Channel TS information.
 */
public class ChannelTsInfo {
    /**
     * Define max tsinfo number.
     */
    public static final int MAX_TSINFO_NUM = 8;
    /**
     * Define max frequency number.
     */
    public static final int MAX_FREQUENCY_NUM = 5;
    /**
     * Satellite delivery descriptor.
     */
    public static class SatDeliveryDescriptor {
        /** Frequency. */
        public int freq = 0;
        /** Modulation. */
        public int modulation = 0;
        /** Symbol rate. */
        public int symbolRate = 0;
        /** West Eastflag. */
        public int westEastFlag = 0;
        /** Fec Inner. */
        public int fecInner = 0;
        /** Polarization. */
        public int polarization = 0;
        /** Orbital Position. */
        public int orbitalPosition = 0;
        /** Descriptor Tag. */
        public int descriptorTag = 0;
        /** Descriptor Length. */
        public int descriptorLength = 0;
    }
    /**
     * Terrestrial delivery descriptor.
     */
    public static class TerDeliveryDescriptor {
        /** Centre frequency. */
        public int centreFreq = 0;
        /** Band Width. */
        public int bandWidth = 0;
        /** Constellation. */
        public int constellation = 0;
        /** Hierarchy Information. */
        public int hierarchyInfor = 0;
        /** Code Rate HPStream. */
        public int codeRateHPStream = 0;
        /** Code Rate LPStream. */
        public int codeRateLPStream = 0;
        /** Guard Interval. */
        public int guardInterval = 0;
        /** Transmit mode. */
        public int transMode = 0;
        /** Other Frequency flag. */
        public int otherFreqFlag = 0;
        /** descriptor tag. */
        public int descriptorTag = 0;
        /** descriptor length. */
        public int descriptorLength = 0;
        /** priority. */
        public int priority = 0;
        /** time Slicing Indicator. */
        public int timeSlicingIndicator = 0;
        /** mpe Fec Indicator. */
        public int mpeFecIndicator = 0;
        /** reserved future use. */
        public int reservedFutureUse1 = 0;
        /** reserved future use. */
        public int reservedFutureUse2 = 0;
    }
    /**
     * Cable delivery descriptor.
     */
    public static class CabDeliveryDescriptor {
        /** Frequency. */
        public int freq = 0;
        /** Modulation. */
        public int modulation = 0;
        /** Symbol Rate. */
        public int symbolRate = 0;
        /** Fec Outer. */
        public int fecOuter = 0;
        /** Fec Inner. */
        public int fecInner = 0;
        /** descriptor tag. */
        public int descriptorTag = 0;
        /** descriptor length. */
        public int descriptorLength = 0;
        /** Reserved Future Use. */
        public int reservedFutureUse = 0;
    }
    /**
     * Number of TS information entries.
     */
    public int tsInfoNum = 0;
    /**
     * Center frequency list.
     */
    public int[] centerFreqList = new int[MAX_FREQUENCY_NUM];
    /**
     * Cable delivery descriptor list.
     */
    public CabDeliveryDescriptor[] cabDeliveryDescriptor
        = new CabDeliveryDescriptor[MAX_TSINFO_NUM];
    /**
     * Terrestrial delivery descriptor list.
     */
    public TerDeliveryDescriptor[] terDeliveryDescriptor
        = new TerDeliveryDescriptor[MAX_TSINFO_NUM];
    /**
     * Satellite delivery descriptor list.
     */
    public SatDeliveryDescriptor[] satDeliveryDescriptor
        = new SatDeliveryDescriptor[MAX_TSINFO_NUM];
}
