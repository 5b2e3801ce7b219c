/*
 * Checks the reply layouts and decoding rules that the DTV jobs depend on, using the same queued
 * replies, command log and argument reader as DtvJobsTest. The tests cover how channel and group
 * records decode flags and favourites, and which command a sort type goes to. They also cover what
 * failed or out-of-range replies turn into, when calls go to the analog manager instead of the
 * device, and which URI gives a library instance.
 */
package com.huawei.dtv;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Parcel;

import com.huawei.dtv.channel.LocalChannelManager;
import com.huawei.dtv.example.DTVExample;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.*;
import com.selnelor.dtv.ci.CiManager;
import com.selnelor.dtv.ci.EnCICardStatus;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.pc.ParentalControlManager;
import com.selnelor.dtv.pc.ParentalControlManager.EnRrtRegion;
import com.selnelor.dtv.play.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The reply layouts and rules that the jobs rest on. */
public class DtvRulesTest extends DtvTestBase {
    @Test
    public void channelRecordsKeepTheirFlagsFavouritesAndStreams() {
        // The trailing 0b101 is the favourite bit mask. Bit 0 becomes values()[1] and bit 2
        // becomes values()[3], after FAV_ALL.
        reply(0x605, cat(0, record(4, 9, "News", 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0b101)));
        // The extended record overrides the name and carries two audio streams, pids 101 and 102,
        // with their languages.
        reply(0x10605, 0, 1, 2, "BBC News", 0, 0, 0, 0, 0, 0, 0, 0, null,
                2, 0, 101, 1, 0, 0, "eng", 0, 102, 2, 0, 5, "fra", 0, 0);
        Channel news = dtv.getChannelManager().getChannelByID(9);
        assertTrue(news.getTag(EnTagType.HIDE));
        // HIDE and LOCK both come from the flag fields of the first record.
        assertTrue(news.getTag(EnTagType.LOCK));
        assertEquals(asList(EnFavTag.FAV_ALL, EnFavTag.values()[1], EnFavTag.values()[3]), news.getFavTag());
        assertEquals("BBC News", news.getChannelName());
        List<AudioComponent> audio = news.getAudioComponents();
        assertEquals(asList(101, 102), asList(audio.get(0).getPID(), audio.get(1).getPID()));
        // the device's track mode 5 is the double-left mode
        assertEquals(EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT, audio.get(1).getAudioTrackMode());
    }

    @Test
    public void sortTypesGoToTheBasicOrTheExtendedSortCommand() {
        dtv.getChannelManager().sort(EnSortType.values()[4], false);
        dtv.getChannelManager().sort(EnSortType.values()[0], true);
        // The two calls land on two different commands, in call order, with the ascending flag
        // sent as 0 or 1.
        assertEquals(asList(0x61B, 0x10606), cmds());
        assertEquals(asList(0, 0), args(0x61B, "ii"));
        assertEquals(asList(5, 1), args(0x10606, "ii"));
    }

    @Test
    public void groupFiltersAreReadBackAsChannelFilters() {
        // The group list reply gives a count of 1 and the group id 21, which the next request asks
        // for.
        reply(0x10617, 0, 1, 21);
        reply(0x10613, 0, 21, 1, 0, 0, 0b101, 0, 0, 0, 0, 0, 0, 0, "A", null, null, null);
        ChannelList favourites = dtv.getChannelManager().getUseFavGroups().get(0);
        assertEquals(asList(LocalChannelManager.EnUseGroupType.FAVORITE.ordinal()), args(0x10617, "i"));
        assertEquals(asList(21), args(0x10613, "i"));
        assertEquals(21, favourites.getGroupType());
        assertEquals(EnTVRadioFilter.TV, favourites.getFilter().getGroupType());
        // The group's 0b101 mask decodes the same way as a channel's: bits 0 and 2 become
        // values()[1] and values()[3].
        assertEquals(asList(EnFavTag.values()[1], EnFavTag.values()[3]), favourites.getFilter().getFavType());
    }

    @Test
    public void digitalTeletextGivesTheCurrentPageAndDefaultsOnFailure() {
        TeletextControl ttx = dtv.getPlayerManager().createPlayer().getTeletextControl();
        reply(0x10D01, 0, 2, 2, "eng", 1, 100, "deu", 8, 888);
        // With this reply no current page is given, and the result is null.
        assertNull(ttx.getCurrentTTX());
        reply(0xD05, -1);
        // A -1 status gives an empty language rather than an exception.
        assertEquals("", ttx.getTTXLanguage());
        reply(0xD08, -1);
        // A failed region read falls back to TTX_REGION_BUTT.
        assertEquals(EnTTXRegion.TTX_REGION_BUTT, ttx.getTTXRegion());
        ttx.setCommand(EnCMDCode.TTX_KEY_RED);
        // A key command sends the enum's own value, not its ordinal.
        assertEquals(asList(EnCMDCode.TTX_KEY_RED.getValue()), args(0xD04, "i"));
    }

    @Test
    public void onAnAnalogNetworkThePlayerUsesTheAnalogMiddleware() {
        Player player = dtv.getPlayerManager().createPlayer();
        AnalogChannel channel = dtv.getAtvChannelManager().getChannelByID(2);
        reply(0x104, 0, EnNetworkType.RF.getValue());
        // The network type is asked for before each player call, and RF sends the call to the
        // analog manager.
        assertEquals(0, player.changeChannel(channel));
        reply(0x104, 0, EnNetworkType.RF.getValue());
        TeletextControl ttx = player.getTeletextControl();
        ttx.showTTX(true);
        ttx.setTTXRegion(EnTTXRegion.TTX_REGION_WEST_EUROPE);
        // The programme is selected as 0 although it was fetched as 2. The region is set through
        // setTTXLanguage with 2.
        assertEquals(asList("getProgInfo [2]", "selectProg [0]", "showTTX [1]", "setTTXLanguage [2]"),
                HitvManager.calls);
        // The only digital commands are the two network type queries.
        assertEquals(asList(0x104, 0x104), cmds());
    }

    @Test
    public void aFailedCardStatusReadIsUnknown() {
        CiManager ci = dtv.getCiManager();
        reply(0x1312, -1);
        assertEquals(EnCICardStatus.UNKNOW, ci.ciGetCardStatus());
        // A -1 status stops the read at one command.
        assertEquals(asList(0x1312), cmds());
    }

    @Test
    public void aTunerReplyOutsideTheEnumsFallsBack() {
        Tuner tuner = dtv.getHWManager().getAllTuners().get(0);
        reply(0x502, 0, 3);
        // values().length is one past the last modulation, so it is out of range.
        reply(0x50E, 0, EnModulation.values().length);
        assertEquals(EnNetworkType.NONE, tuner.getSignalType());
        // An unknown signal type 3 becomes NONE, and the out-of-range modulation becomes QAM64.
        assertEquals(EnModulation.QAM64, tuner.getModulation());
    }

    @Test
    public void theRatingTableIsThatOfTheRegionAsked() {
        ParentalControlManager pc = dtv.getParentalControlManager();
        pc.getRRT(EnRrtRegion.RRT_REGION_US).getDimensionsNum();
        pc.getRRT(EnRrtRegion.RRT_REGION_CANADA).getDimensionsNum();
        // The region read back from 0x1005 is Canada's, the one asked last.
        assertEquals(asList(EnRrtRegion.RRT_REGION_CANADA.ordinal()), args(0x1005, "i"));
    }

    @Test
    public void eachNetworkTypeIsAskedForOnce() {
        // With no replies queued, only one network comes back.
        assertEquals(1, dtv.getNetworkManager().getAllSupportNetworks().size());
        List<Integer> types = new ArrayList<Integer>();
        for (Parcel request : ShadowHiDtvMediaPlayer.requests) {
            // Each request starts with the network type it asks about.
            types.add(request.readInt());
        }
        // satellite, terrestrial, DTMB, ISDB-T and cable from the device; RF is the analog one
        assertEquals(asList(1, 4, 8, 16, 2), types);
    }

    @Test(expected = IllegalArgumentException.class)
    public void onlyADtvLiveUriGivesTheLibrary() {
        dtv.release();
        DTV.getInstance("http://" + DTVExample.URI.substring(11));
    }
}
