/*
 * Public-field record of one analog channel. Every field starts at 0, false or an empty name, so
 * strName is non-null until something assigns null.
 */
package com.huawei.dtv.channel;

/**
 * One analog program as the ATV middleware reports it.
 */
public class AtvChannelNode {
    public int iId = 0;
    public long lFreq = 0;
    public long lFreqOffset = 0;
    public String strName = "";
    public int iAudioSys = 0;
    public int iMtsMode = 0;
    public int iColorSys = 0;
    public int iColorSysOriginal = 0;
    public int iVolComp = 0;
    public int sortTag = 0;
    public boolean bAft = false;
    public boolean bSkip = false;
    public boolean bHide = false;
    public boolean bLock = false;
    public boolean bFavorite = false;
}
