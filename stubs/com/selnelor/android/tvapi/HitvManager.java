/*
 * Stand-in for the TV chip's analog middleware (HitvManager), a device that is not rebuilt here.
 * It answers every call with 0, false or nothing, keeps a record of the calls it got in
 * {@link #calls}, and keeps the registered listeners in {@link #listeners} so that a run can
 * deliver analog TV events to them.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.listener.ITVListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitvManager {
    public static final List<String> calls = new ArrayList<String>();

    public static final Map<Integer, ITVListener> listeners = new HashMap<Integer, ITVListener>();

    private static final HitvManager sInstance = new HitvManager();

    private final AtvChannel mAtvChannel = new AtvChannel();

    private final Picture mPicture = new Picture();

    private final SourceManager mSourceManager = new SourceManager();

    public static HitvManager getInstance() {
        return sInstance;
    }

    /** Records a call as its name followed by its arguments, and answers 0. */
    static int call(String name, Object... args) {
        calls.add(args.length == 0 ? name : name + " " + Arrays.toString(args));
        return 0;
    }

    public AtvChannel getAtvChannel() {
        return mAtvChannel;
    }

    public Picture getPicture() {
        return mPicture;
    }

    public SourceManager getSourceManager() {
        return mSourceManager;
    }

    public long getNativeContext() {
        return 0;
    }

    public int excuteCommandSet(int cmd, int value) {
        return call("excuteCommandSet", cmd, value);
    }

    public int excuteCommandGet(int cmd) {
        return call("excuteCommandGet", cmd);
    }

    public int registerListener(int type, ITVListener listener) {
        listeners.put(type, listener);
        return call("registerListener", type);
    }

    public int unregisterListener(int type, ITVListener listener) {
        listeners.remove(type);
        return call("unregisterListener", type);
    }
}
