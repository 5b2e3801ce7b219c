/*
 * Stand-in for the TV chip's native DTV layer: the JNI library hi_dtvjni and the DTV service
 * ("hisi.dtv.IDTVService") behind the native methods of HiDtvMediaPlayer, a device that is not
 * rebuilt here. It is a Robolectric shadow, named in src/test/resources/robolectric.properties, so
 * every Robolectric run of the project uses it, on any machine: loading the library does nothing,
 * the natives it does not implement do nothing and return 0, and each invoke is answered with
 * status 0 and no data. It keeps a record of the requests it got. A run may give it the reply to
 * the next request of a command in replies.
 */
package com.huawei.dtv;

import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(HiDtvMediaPlayer.class)
public class ShadowHiDtvMediaPlayer {
    /** The command ids received, in order. */
    public static final List<Integer> commands = new ArrayList<Integer>();

    /** The requests received, in order, each positioned at its first argument. */
    public static final List<Parcel> requests = new ArrayList<Parcel>();

    /** Replies a run gives, each for the next request of a command: status first. */
    public static final Map<Integer, Object[]> replies = new HashMap<Integer, Object[]>();

    /** The reference given to dtvSetup, which the native side passes back with each event. */
    public static Object eventRef;

    @Implementation
    protected void dtvSetup(Object obj) {
        eventRef = obj;
    }

    @Implementation
    protected int dtvInvoke(Parcel request, Parcel reply) {
        Parcel copy = Parcel.obtain();
        copy.appendFrom(request, 0, request.dataSize());
        copy.setDataPosition(0);
        copy.enforceInterface("hisi.dtv.IDTVService");
        int cmd = copy.readInt();
        commands.add(cmd);
        requests.add(copy);
        Object[] values = replies.containsKey(cmd) ? replies.remove(cmd) : new Object[] {0};
        for (Object value : values) {
            if (value instanceof Long) {
                reply.writeLong((Long) value);
            } else if (value instanceof Integer) {
                reply.writeInt((Integer) value);
            } else {
                reply.writeString((String) value);
            }
        }
        reply.setDataPosition(0);
        return 0;
    }

    @Implementation
    protected int dtvInvokeGinga(Parcel request, Parcel reply) {
        return dtvInvoke(request, reply);
    }

    /** Forgets the record and the replies. */
    public static void reset() {
        commands.clear();
        requests.clear();
        replies.clear();
    }
}
