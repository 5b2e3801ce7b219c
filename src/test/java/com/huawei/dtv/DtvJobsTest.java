/*
 * Runs each part of the DTV library the way a caller would, against replies queued per command
 * code with reply(). After each call it checks which command codes went out, in order, with
 * cmds(), and reads the values sent with a command back through args(). In args(), i stands for an
 * int, s for a string and l for a long. Analog work bypasses the command channel and shows up as
 * entries in HitvManager.calls. Every test shares the dtv instance set up by DtvTestBase.
 */
package com.huawei.dtv;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.dtv.example.DTVExample;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.listener.OnChannelScanListener;
import com.huawei.dtv.network.Satellite;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.book.*;
import com.selnelor.dtv.ci.*;
import com.selnelor.dtv.dsmcc.Dsmcc;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.hardware.*;
import com.selnelor.dtv.network.si.TimeManager;
import com.selnelor.dtv.pc.*;
import com.selnelor.dtv.pc.ParentalControlManager.*;
import com.selnelor.dtv.pvrfileplay.PVRFilePlayer;
import com.selnelor.dtv.record.PVREncryption;
import com.selnelor.dtv.record.RecorderManager;
import com.selnelor.dtv.channel.*;
import com.selnelor.dtv.message.IDTVListener;
import com.selnelor.dtv.network.*;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.play.*;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** One test for each job of the library, run as a caller runs it. */
public class DtvJobsTest extends DtvTestBase {
    /**
     * Network type code placed at the head of each channel record; the same 4 appears as the
     * terrestrial type in DtvRulesTest.
     */
    private static final int TERRESTRIAL = 4;

    @Test
    public void theExampleGetsTheLibraryPlaysTheDefaultChannelAndReleasesIt() {
        // The 0x601 reply gives channel 7, and the following 0x605 reply supplies that channel's
        // record.
        reply(0x601, 0, 7);
        reply(0x605, cat(0, record(TERRESTRIAL, 7, "News")));
        Channel played = DTVExample.playDefaultChannel();
        assertEquals(7, played.getChannelID());
        assertEquals(asList(7), args(0x605, "i"));
        // The play command carries the channel id followed by 1.
        assertEquals(asList(7, 1), args(0x203, "ii"));
        // 0x101 must be the very first command sent by the example.
        assertEquals(0, cmds().indexOf(0x101));
        // A different instance after the example returns shows it released the one shared with
        // this test.
        assertNotSame(dtv, DTV.getInstance(DTVExample.URI));
    }

    @Test
    public void subscribersGetTheDevicesEventsOnTheirLooper() {
        final List<Integer> got = new ArrayList<Integer>();
        IDTVListener listener = new IDTVListener() {
            @Override
            public void notifyMessage(int what, int arg1, int arg2, Object obj) {
                // Storing what + arg1 lets one number show both the event code and its argument:
                // 0x30000 posted with 5 records 0x30005.
                got.add(what + arg1);
            }
        };
        dtv.subScribeEvent(0x30000, listener, 0);
        post(0x30000, 5);
        // No one subscribed to 0x40000, so this event must not reach the listener.
        post(0x40000, 6);
        // Delivery happens on the main looper, so nothing reaches the listener until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        dtv.unSubScribeEvent(0x30000, listener);
        // Posted after unsubscribing, so it is absent from the expected list.
        post(0x30000, 7);
        dtv.subScribeEvent(0xC00003, listener, 0);
        // Subscribing to the scan event registers one listener with the analog manager, under key
        // 131074.
        assertEquals(asList("registerListener [131074]"), HitvManager.calls);
        ((OnChannelScanListener) HitvManager.listeners.get(131074)).onChannelScanStart();
        shadowOf(Looper.getMainLooper()).idle();
        // The scan start arrives as 0xC00003 with arg1 0, after the one earlier event that passed
        // the subscription.
        assertEquals(asList(0x30005, 0xC00003), got);
        dtv.unSubScribeEvent(0xC00003, listener);
    }

    private static void post(int what, int arg1) {
        // Enters an event the same way the device does, through the player's static
        // postEventFromNative, using the event reference the shadow player holds.
        ReflectionHelpers.callStaticMethod(HiDtvMediaPlayer.class, "postEventFromNative",
                ClassParameter.from(Object.class, ShadowHiDtvMediaPlayer.eventRef),
                ClassParameter.from(int.class, what), ClassParameter.from(int.class, arg1),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(Object.class, null));
    }

    @Test
    public void systemSettingsAreSentAndReadBack() {
        // Setters send their value and return 0. Each getter sends one command and decodes the
        // queued reply.
        assertEquals(0, dtv.setCountry("GBR"));
        reply(0x801, 0, "FRA");
        assertEquals("FRA", dtv.getCountry());
        dtv.setSysLang("eng");
        dtv.setDtvSystem(DTV.EnDtvSystem.ATSC_STANDARD);
        // A reply of 1 to 0x2 decodes as ATSC_STANDARD, the same value setDtvSystem sent on 0x1.
        reply(0x2, 0, 1);
        assertEquals(DTV.EnDtvSystem.ATSC_STANDARD, dtv.getDtvSystem());
        reply(0x80C, 0, 0);
        assertFalse(dtv.getScreenBlueEnable());
        // Each call sends exactly one command, in call order.
        assertEquals(asList(0x802, 0x801, 0x809, 0x1, 0x2, 0x80C), cmds());
        assertEquals(asList("GBR"), args(0x802, "s"));
        assertEquals(asList("eng"), args(0x809, "s"));
        assertEquals(asList(1), args(0x1, "i"));
    }

    @Test
    public void configItemsAreKeptByTheDevice() {
        // Config items travel as name and value on 0x808.
        assertEquals(0, dtv.getConfig().setInt("u32LocalLatitude", 52));
        reply(0x807, 0, 52);
        assertEquals(52, dtv.getConfig().getInt("u32LocalLatitude", 0));
        reply(0x805, 0, "GBR");
        assertEquals("GBR", dtv.getConfig().getString("au8CountryCode", ""));
        dtv.getConfig().restoreDefaultConfig();
        // restoreDefaultConfig is a single command, 0x10801.
        assertEquals(asList(0x808, 0x807, 0x805, 0x10801), cmds());
        assertEquals(asList("u32LocalLatitude", 52), args(0x808, "si"));
        // getInt sends the item name together with its default value (0 here).
        assertEquals(asList("u32LocalLatitude", 0), args(0x807, "si"));
    }

    @Test
    public void networksAreListedAndScanned() {
        // The 0x10632 reply gives the count of networks. The 0x10633 reply gives that many
        // entries: id 3, a selected flag of 1 and the name.
        reply(0x10632, 0, 1);
        reply(0x10633, 0, 1, 3, 0, 1, "Cable A");
        List<Network> cables = dtv.getNetworkManager().getNetworks(EnNetworkType.CABLE);
        assertEquals(1, cables.size());
        Network cable = cables.get(0);
        assertEquals(3, cable.getID());
        assertTrue(cable.isSelected());
        // the next page starts after the entries received
        assertEquals(asList(EnNetworkType.CABLE.getValue(), 1, 100), args(0x10633, "iii"));
        reply(0x64B, 0, 1);
        // The entry fields are id 5, network type, frequency 474000 and symbol rate 6900, read
        // back on the DVB-C multiplex.
        reply(0x64C, 0, 1, 5, EnNetworkType.CABLE.getValue(), 474000, 6900, 0);
        DVBCChannelDot dot = (DVBCChannelDot) cable.getMultiplexes().get(0);
        assertEquals(asList(5, 474000, 6900), asList(dot.getID(), dot.getFrequency(), dot.getSymbolRate()));
        // Multiplexes are asked for by the network's id, 3, not by its type.
        assertEquals(asList(3, 1, 200), args(0x64C, "iii"));
        reply(0x64A, 0, 8);
        assertEquals(8, cable.createMultiplex().getID());
        // A new multiplex is made under the network id and type, and takes the id 8 from the
        // reply.
        assertEquals(asList(3, EnNetworkType.CABLE.getValue()), args(0x64A, "ii"));
        reply(0x632, 0, 1);
        reply(0x633, 0, 1, 0, 506000, 6875, 0);
        assertEquals(506000, cable.getPresetMultiplexes().get(0).getFrequency());
        assertEquals(asList(EnNetworkType.CABLE.getValue(), 1, 200), args(0x633, "iii"));
        // Clears the commands recorded so far, so the next checks see only the scan's own
        // commands.
        ShadowHiDtvMediaPlayer.reset();
        ScanType scan = new ScanType();
        scan.setBaseType(ScanType.EnBaseScanType.AUTO_FULL);
        scan.setNetworkId(77);
        assertEquals(0, cable.startScan(scan));
        assertEquals(0, cable.stopScan(true));
        // startScan first writes the network id into the config (0x808) and then sends three scan
        // commands. stopScan(true) sends 0x54A carrying 1.
        assertEquals(asList(0x808, 0x501, 0x54C, 0x544, 0x54A), cmds());
        assertEquals(asList("u16NetworkId", 77), args(0x808, "si"));
        assertEquals(asList(EnNetworkType.CABLE.getValue()), args(0x501, "i"));
        assertEquals(asList(1), args(0x54A, "i"));
    }

    @Test
    public void channelListsAreReadEditedAndSorted() {
        reply(0x10616, 0, 12);
        ChannelFilter filter = new ChannelFilter();
        filter.setGroupType(EnTVRadioFilter.TV);
        ChannelList list = dtv.getChannelManager().getChannelList(filter);
        assertEquals(asList(0, EnTVRadioFilter.TV.getValue()), args(0x10616, "ii"));
        // Channel pages come as a count followed by that many records.
        reply(0x625, cat(0, 2, record(TERRESTRIAL, 1, "One"), record(TERRESTRIAL, 2, "Two")));
        List<Channel> channels = list.getChannels(0, 10);
        assertEquals("Two", channels.get(1).getChannelName());
        // The third and fourth values sent are the start index 0 and count 10 passed to
        // getChannels.
        assertEquals(asList(0, 10), args(0x625, "iiii").subList(2, 4));
        List<EnFavTag> fav = new ArrayList<EnFavTag>();
        fav.add(EnFavTag.FAV_1);
        assertEquals(0, channels.get(1).setFavTag(fav, true));
        // Setting a favourite tag fetches channel 2 first and then writes the whole record back
        // with 0x1060B.
        assertEquals(asList(2), args(0x605, "i"));
        List<Object> edit = args(0x1060B, "siiisiiiiiiiiiiiii");
        // In the edit layout the id and name sit at positions 3 and 4, and the favourite flag 1
        // sits at 17.
        assertEquals(asList(2, "Two"), edit.subList(3, 5));
        assertEquals(1, edit.get(17));
        dtv.getChannelManager().sort(EnSortType.values()[1], true);
        // Sort type index 1, ascending, is sent on 0x61B as 1 and 1.
        assertEquals(asList(1, 1), args(0x61B, "ii"));
    }

    @Test
    public void analogChannelsGoToTheAnalogMiddleware() {
        AtvChannelManager atv = dtv.getAtvChannelManager();
        // An analog manager that reports no programmes gives an empty list.
        assertEquals(0, atv.getAllChannelList().getChannelCount());
        assertEquals(0, atv.deleteChannelByID(3));
        AnalogChannel channel = atv.getChannelByID(2);
        assertEquals(0, channel.setChannelName("Local"));
        assertEquals("Local", channel.getChannelName());
        // The rename goes out with 0 rather than the id 2 used to fetch the channel.
        assertEquals(asList("getAvailProgCount", "delete [3]", "getProgInfo [2]", "rename [0, Local]"),
                HitvManager.calls);
        // No digital command is sent for any analog call.
        assertTrue(cmds().isEmpty());
    }

    @Test
    public void aPlayerSwitchesStopsAndMutes() {
        reply(0x605, cat(0, record(TERRESTRIAL, 9, "News")));
        Channel news = dtv.getChannelManager().getChannelByID(9);
        PlayerManager players = dtv.getPlayerManager();
        Player player = players.createPlayer();
        assertEquals(0, player.changeChannel(news));
        assertEquals(asList(9, 1), args(0x203, "ii"));
        // The stop type travels as 1 on 0x10201.
        assertEquals(0, player.stop(EnStopType.values()[1]));
        assertEquals(asList(1), args(0x10201, "i"));
        player.setMute(true);
        assertEquals(asList(1), args(0x20E, "i"));
        assertNotNull(players.createPlayer());
        // While two players are held, a third request returns null.
        assertNull(players.createPlayer());
        players.destroyPlayer(player);
    }

    @Test
    public void audioSubtitlesTeletextAndCaptionsOfThePlayer() {
        Player player = dtv.getPlayerManager().createPlayer();
        // Among the audio fields, the track mode 5 decodes as AUDIO_TRACK_DOUBLE_LEFT, and the two
        // strings are the language and its description.
        reply(0x207, 0, 1, 0, 101, 0, 0, 5, 0, 0, 1, 0, "fra", "stereo");
        List<AudioComponent> audio = player.getCurrentAudioComponents();
        assertEquals("fra", audio.get(0).getLanguageCode());
        assertEquals(EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT, audio.get(0).getAudioTrackMode());
        player.showSubtitle(true);
        assertEquals(asList(1), args(0xC01, "i"));
        TeletextControl ttx = player.getTeletextControl();
        ttx.showTTX(true);
        assertEquals(asList(1), args(0xD01, "i"));
        // The teletext reply carries one entry, and its language deu becomes the current page's
        // language.
        reply(0x10D01, 0, 1, 0, "deu", 1, 100);
        assertEquals("deu", ttx.getCurrentTTX().getLanguageCode());
        // This reply has a single value, and 1 reads as captions visible.
        reply(0x10E05, 1);
        assertTrue(dtv.getCCManager().isCCVisible());
        dtv.getPlayerManager().destroyPlayer(player);
    }

    @Test
    public void timeShiftTakesItsLengthFromTheConfigAndRecordingsGoToTheDevice() {
        Player player = dtv.getPlayerManager().createPlayer();
        // This first call comes before any encryption is set and with no 0x807 reply queued, and
        // it returns -1.
        assertEquals(-1, player.startTimeShift());
        player.setTimeShiftEncryption(new PVREncryption(8, "ab"));
        reply(0x807, 0, 600);
        assertEquals(0, player.startTimeShift());
        // The request carries the length 600 read from the config, then 0, 0, the encryption type
        // 8, the key length 2 and the key's characters one by one.
        assertEquals(asList(600, 0, 0, 8, 2, (int) 'a', (int) 'b'), args(0x330, "iiiiiii"));
        dtv.getPlayerManager().destroyPlayer(player);
        RecorderManager recorder = dtv.getRecordManager();
        assertEquals(0, recorder.startRecord(9, 474000, "/mnt/rec.ts", 60));
        // The channel id 9 does not appear here. The frequency, duration 60 and path are sent with
        // zeros around them.
        assertEquals(asList(474000, 60, 0, "/mnt/rec.ts", 0), args(0x301, "iiisi"));
        reply(0x305, 0, 90500);
        // The device reports milliseconds: 90500 divided by 1000 is truncated to 90 seconds.
        assertEquals(90, recorder.getAlreadyRecTime(0));
        recorder.stopRecord(0);
        assertEquals(0x302, (int) cmds().get(cmds().size() - 1));
    }

    @Test
    public void pvrFilesArePlayedAndRenamed() {
        PVRFilePlayer file = dtv.getPVRFilePlayer();
        assertEquals(0, file.start("/mnt/rec.ts"));
        assertEquals(asList("/mnt/rec.ts", 0), args(0x310, "si"));
        file.seekTo(90);
        // Seeking sends milliseconds as a long: 90 seconds becomes 90000.
        assertEquals(asList(0, 90000L), args(0x315, "il"));
        reply(0x316, 0, 5999);
        // Here too the position is truncated: 5999 ms reads as 5 seconds.
        assertEquals(5, file.getCurrentPosition());
        file.stop();
        dtv.getPVRFileManager().rename("/mnt/rec.ts", "/mnt/news.ts");
        assertEquals(asList("/mnt/rec.ts", "/mnt/news.ts"), args(0x321, "ss"));
        // Each file call sends exactly one command, in call order.
        assertEquals(asList(0x310, 0x315, 0x316, 0x311, 0x321), cmds());
    }

    @Test
    public void theEpgGivesTheEventsOfAChannel() {
        reply(0x605, cat(0, record(TERRESTRIAL, 9, "News")));
        Channel news = dtv.getChannelManager().getChannelByID(9);
        // The event record holds the channel 9, event id 33, a start at 20:00:00 and a duration of
        // 5400 s, with its name padded by spaces and ending in 4.
        reply(0x401, 0, 9, 33, 2024, 5, 1, 20, 0, 0, 5400, 0, 12, 0, 0, 0, 0, " Evening news ", 4);
        // The parent country code is taken from a config string read on 0x805.
        reply(0x805, 0, "GBR");
        EPGEvent event = dtv.getEPG().getPresentEvent(news);
        assertEquals(asList(9, 9, -1), args(0x401, "iii"));
        // The name comes back trimmed.
        assertEquals("Evening news", event.getEventName());
        assertEquals(33, event.getEventId());
        assertEquals(21, event.getEndTimeCalendar().get(Calendar.HOUR_OF_DAY));
        // 20:00 plus 5400 s gives the end time 21:30.
        assertEquals(30, event.getEndTimeCalendar().get(Calendar.MINUTE));
        assertEquals("GBR", event.getParentCountryCode());

        // The events of a window are asked from its start on.
        reply(0x908, 0, 2024, 5, 1, 12, 0, 0, 0, 0);
        reply(0x901, 0, 2024, 5, 1, 12, 0, 0);
        news.getEvents(1714564800, 5400);
        // Only the channel and the start's year, month and day are sent for the window.
        assertEquals(asList(9, 2024, 5, 1), args(0x404, "iiii"));
    }

    @Test
    public void bookedTasksAreSentToTheDevice() {
        BookManager books = dtv.getBookManager();
        BookTask task = books.createTask();
        task.setChannelId(9);
        task.setEventId(0);
        task.setType(EnTaskType.STANDBY);
        task.setCycle(EnTaskCycle.WEEKLY);
        task.setDuration(60);
        task.setName("Off");
        Calendar start = Calendar.getInstance();
        start.set(2030, Calendar.JANUARY, 2, 22, 0, 0);
        task.setStartDateCalendar(start);
        reply(0x705, 0, 4);
        assertEquals(4, books.addTask(task));
        // Fields 1 to 6 are the channel, the event, a 3, the type and cycle ordinals, and 1 << 3.
        assertEquals(asList(9, 0, 3, EnTaskType.STANDBY.ordinal(), EnTaskCycle.WEEKLY.ordinal(), 1 << 3),
                args(0x705, "iiiiiii").subList(1, 7));
        // The duration and name sit at positions 9 and 10.
        assertEquals(asList(60, "Off"), args(0x705, "iiiiiiiiiis").subList(9, 11));
        task.setId(4);
        // A task is deleted by the id the device gave it.
        assertEquals(0, books.deleteTask(task));
        assertEquals(asList(4), args(0x707, "i"));
    }

    @Test
    public void parentalControlReadsChannelRatesAndTheRatingTable() {
        reply(0x605, cat(0, record(TERRESTRIAL, 9, "News")));
        Channel news = dtv.getChannelManager().getChannelByID(9);
        ParentalControlManager pc = dtv.getParentalControlManager();
        reply(0x1003, 3, 4, 0, 1, 0, 1, 0, 2, 5);
        ChannelRate rate = pc.getChannelParental(news);
        // Ratings are asked for by the channel id alone.
        assertEquals(asList(9), args(0x1003, "i"));
        assertEquals(EnMpaaType.MPAA_PG13, rate.getMpaa());
        assertEquals(EnUstvAllType.USTV_PG, rate.getUstvAll());
        assertEquals(EnUstvLType.USTV_PG, rate.getUstvL());
        assertEquals(EnUstvVType.USTV_PG, rate.getUstvV());
        assertEquals(EnUstvSType.USTV_NONE, rate.getUstvS());
        // Each rating field of the reply decodes into its own enum in the ChannelRate.
        assertEquals(EnCafrType.CAFR_18, rate.getCafr());
        reply(0x1006, 0, "Age");
        assertEquals("Age", pc.getRRT(EnRrtRegion.RRT_REGION_CANADA).getDimensionsName(1));
        // The rating table is read per region ordinal and dimension index.
        assertEquals(asList(EnRrtRegion.RRT_REGION_CANADA.ordinal(), 1), args(0x1006, "ii"));
        pc.setParentLockAge(12);
        assertEquals(asList(12), args(0x100F, "i"));
    }

    @Test
    public void ciMenusAndCiPlusOperatorsComeFromTheModule() {
        CiManager ci = dtv.getCiManager();
        reply(0x1312, 0, 1, 1);
        // A reply of 0, 1, 1 decodes as READY.
        assertEquals(EnCICardStatus.READY, ci.ciGetCardStatus());
        ci.ciEnterMainMenu();
        assertEquals(asList(1), args(0x1302, "i"));
        reply(0x1306, 0, "Main menu");
        assertEquals("Main menu", ci.ciGetMenuTitle());
        ci.ciSetEnqAnswer("1234");
        assertEquals(asList("1234"), args(0x130D, "s"));
        reply(0x1314, 0, 1, 2, 7, "Operator");
        // The operator list is asked for by start 0 and count 5. The reply gives one entry of net
        // type 2, row id 7 and profile name.
        OpInfo op = dtv.getCIPlus().getCIPlusOpInfoList(0, 5).get(0);
        assertEquals(asList(2, 7, "Operator"), asList(op.getNetType(), op.getRowId(), op.getProfileName()));
        assertEquals(asList(0, 5), args(0x1314, "ii"));
    }

    @Test
    public void otaMonitoringStartsWithTheTuningValues() {
        assertEquals(0, dtv.getOTA().startOta(474000, 6900, 0, 1, 2));
        // The OTA values go out unchanged and in argument order.
        assertEquals(asList(474000, 6900, 0, 1, 2), args(0xB01, "iiiii"));
    }

    @Test
    public void theDevicesClockAndTimeZone() {
        TimeManager time = dtv.getNetworkManager().getTimeManager();
        time.setTimeZone(19800);
        // The zone is given in seconds and sent in minutes: 19800 / 60 = 330.
        assertEquals(asList(330), args(0x904, "i"));
        reply(0x901, 0, 2024, 5, 1, 20, 30, 0);
        reply(0x905, 0, 1);
        reply(0x903, 0, 480);
        Calendar now = time.getCalendarTime();
        assertEquals(20, now.get(Calendar.HOUR_OF_DAY));
        assertEquals(Calendar.MAY, now.get(Calendar.MONTH));
        // The 480 from 0x903 with the 1 from 0x905 gives a raw offset of nine hours, one hour more
        // than 480 minutes.
        assertEquals(9 * 3600 * 1000, now.getTimeZone().getRawOffset());

        // A date's own daylight offset is taken off: Berlin is UTC+1 in January, UTC+2 in July.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            reply(0x907, 0, 100000);
            // The same 100000 seconds lose 3600 in January and 7200 in July.
            assertEquals(100000 - 3600, time.dateToSecond(new Date(124, Calendar.JANUARY, 15, 12, 0)));
            reply(0x907, 0, 100000);
            assertEquals(100000 - 7200, time.dateToSecond(new Date(124, Calendar.JULY, 15, 12, 0)));
        } finally {
            // Restores the default zone so other tests keep their own.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void tunersMotorsAndAntennasOfTheDevice() {
        HardwareManager hardware = dtv.getHWManager();
        Tuner tuner = hardware.getAllTuners().get(0);
        reply(0x50F, 0, 1);
        // A status reply of 1 decodes as UNLOCK.
        assertEquals(EnTunerStatus.UNLOCK, tuner.getTunerStatus());
        reply(0x511, 0, 80);
        assertEquals(80, tuner.getSignalStrength());
        tuner.disconnect();
        // Disconnecting sends the tuner index, 0.
        assertEquals(asList(0), args(0x506, "i"));
        MotorUSALS motor = (MotorUSALS) hardware.getMotor(Motor.EnMotorType.USALS);
        reply(0x807, 0, 120);
        assertEquals(0, motor.setLocalLatitude(515));
        // Setting the latitude first reads the stored longitude from the config.
        assertEquals(asList("u32LocalLongitude"), args(0x807, "s"));
        // Both coordinates go out together: the longitude 120 read back, then the latitude 515.
        assertEquals(asList(120, 515), args(0x523, "ii"));
        Satellite satellite = (Satellite) dtv.getNetworkManager().createNetwork(EnNetworkType.SATELLITE);
        satellite.getAntenna().set22KSwitch(Antenna.EnSwitchType.values()[1]);
        // Switch type index 1 is sent as 1 after a leading 0.
        assertEquals(asList(0, 1), args(0x525, "ii"));
        // Going to the position stored for the satellite moves the dish.
        satellite.getAntenna().setMotorPositionID(5);
        assertEquals(0, satellite.getAntenna().gotoMotorPositionID(5));
        // The stored position 5 is sent after a leading 0.
        assertEquals(asList(0, 5), args(0x52E, "ii"));
    }

    @Test
    public void dsmccFilesAndStreamEventsAreRequested() {
        Dsmcc dsmcc = dtv.getDsmcc();
        assertEquals(0, dsmcc.requestDSMCCFile("/carousel/index.html", 3000L));
        dsmcc.releaseDSMCCFile("/carousel/index.html");
        dsmcc.requestDSMCCStreamEvent("/events", "start", 5L);
        assertEquals(asList("/carousel/index.html", 3000L), args(0x1403, "sl"));
        assertEquals(asList("/events", "start", 5L), args(0x1405, "ssl"));
        // Release sits between the two requests, as 0x1404.
        assertEquals(asList(0x1403, 0x1404, 0x1405), cmds());
    }
}
