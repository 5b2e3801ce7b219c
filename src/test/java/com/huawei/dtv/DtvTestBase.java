package com.huawei.dtv;

import android.os.Parcel;

import com.huawei.dtv.example.DTVExample;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.dtv.DTV;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A TV box (ro.config.tv.source on) whose DTV layer is the stand-in, and the library a caller gets. */
@RunWith(RobolectricTestRunner.class)
public abstract class DtvTestBase {
    protected DTV dtv;

    @Before
    public void box() {
        ShadowSystemProperties.override("ro.config.tv.source", "true");
        ShadowHiDtvMediaPlayer.reset();
        HitvManager.calls.clear();
        dtv = DTV.getInstance(DTVExample.URI);
    }

    @After
    public void release() {
        dtv.release();
    }

    protected static List<Integer> cmds() {
        return ShadowHiDtvMediaPlayer.commands;
    }

    /** The device answers cmd with these values (status first). */
    protected static void reply(int cmd, Object... values) {
        ShadowHiDtvMediaPlayer.replies.put(cmd, values);
    }

    /** Values and arrays of values, flattened into one reply. */
    protected static Object[] cat(Object... parts) {
        List<Object> out = new ArrayList<Object>();
        for (Object part : parts) {
            if (part instanceof Object[]) {
                out.addAll(Arrays.asList((Object[]) part));
            } else {
                out.add(part);
            }
        }
        return out.toArray();
    }

    /** A channel record: network type, id, name, then TSID ... running status (26 ints, 0 unless given). */
    protected static Object[] record(int networkType, int id, String name, int... more) {
        Object[] r = new Object[29];
        r[0] = networkType;
        r[1] = id;
        r[2] = name;
        for (int i = 0; i < 26; i++) {
            r[3 + i] = i < more.length ? more[i] : 0;
        }
        return r;
    }

    /** The arguments of the last request for cmd, read as types says: i int, l long, s string. */
    protected static List<Object> args(int cmd, String types) {
        Parcel p = ShadowHiDtvMediaPlayer.requests.get(cmds().lastIndexOf(cmd));
        int pos = p.dataPosition();
        List<Object> out = new ArrayList<Object>();
        for (char t : types.toCharArray()) {
            out.add(t == 'i' ? (Object) p.readInt() : t == 'l' ? (Object) p.readLong() : p.readString());
        }
        p.setDataPosition(pos);
        return out;
    }
}
