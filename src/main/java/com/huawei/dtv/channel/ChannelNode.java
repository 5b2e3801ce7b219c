package com.huawei.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;

/**
 * One channel record as the program manager stores it. The fields are filled from the reply of a
 * channel query and sent back as they are when the channel is edited.
 */
public class ChannelNode {
    /** Size of the audio, subtitle and teletext arrays; a record never holds more. */
    public static final int MAX_ES_NUM = 32;

    /** Volume and audio track of a channel. */
    public static class VolTrack {
        public int volume = 0;
        public int audioChannel = 0;
        public int audioIndex = 0;
    }

    /** One elementary stream: video, audio, subtitle or teletext. */
    public static class EsInfo {
        public int Type = 0;
        public int Pid = 0;
        public int componentTag = 0;
        public int AudioType = 0;
        public int trackMode = 0;
        public String szLangCode = null;
    }

    public EnNetworkType enNetworkType = null;
    public int channelID = 0;
    public String orignalServiceName = null;
    public int TSID = 0;
    public int bCAMode = 0;
    public int LCN = 0;
    /** Bit 0 hide, bit 1 skip, bit 2 lock, bit 3 the fourth flag. */
    public int editTag = 0;
    public int tempFlag = 0;
    public int puChannelStatus = 0;
    /** One bit for each favourite group. */
    public int favorTag = 0;
    public int sortTag = 0;
    public int origNetworkID = 0;
    public int serviceID = 0;
    public int serviceType = 0;
    public int hasScheduleEPG = 0;
    public int hasPFEPG = 0;
    public int AudPid = 0;
    public int VidPid = 0;
    public int PmtPid = 0;
    public int PcrPID = 0;
    public int VidType = 0;
    public int AudType = 0;
    public int runningStatus = 0;
    public int deliveryID = 0;
    public int TPID = 0;
    public int parentalRating = 0;
    public String parentCountryCode = null;
    public VolTrack volTrack = new VolTrack();
    public EsInfo esidVideoStream = new EsInfo();
    public int AudioNum = 0;
    public EsInfo[] esidAudioStream = newEsInfos();
    public int SubtNum = 0;
    public EsInfo[] esidSubtitleInfo = newEsInfos();
    public int TTX_SubtNum = 0;
    public EsInfo[] esidTeletext = newEsInfos();

    public void setNetworkType(int networkType) {
        enNetworkType = EnNetworkType.valueOf(networkType);
    }

    private static EsInfo[] newEsInfos() {
        EsInfo[] infos = new EsInfo[MAX_ES_NUM];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new EsInfo();
        }
        return infos;
    }
}
