/*
 * Wraps a native digital-TV service as a single shared instance that sends commands and forwards
 * native events to registered listeners. Each command helper writes the interface token, a command
 * code and its int arguments into a request Parcel and sends it through invokeex. On a failure
 * code, invokeex rewrites the reply as a failure status and reconnects with the uri stored by
 * setPlugins, so setPlugins must run before commands can recover. Native events come back through
 * postEventFromNative using the weak reference given to dtvSetup. They are queued on EventHandler,
 * which looks up subscribers by event id in mlstListenerMap under this instance's lock. Many entry
 * points return a fixed value without native calls when the tv-source system property is false.
 */
package com.huawei.dtv;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Surface;

import com.selnelor.dtv.message.IDTVListener;
import com.selnelor.dtv.play.EnZOrder;
import com.huawei.dtv.hal.HiAtvInterface;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HiDtvMediaPlayer
{
    private static final String TAG = "HiDtvMediaPlayer";

    /**
     * Read once at class load. When false, setPlugins, invokeex, invokeExGinga, the command
     * helpers, startInject, the surface wrappers and postEventFromNative return early.
     */
    private static final boolean ENABLE_TV_SOURCE = SystemProperties.getBoolean("ro.config.tv.source", false);

    private static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";

    public static final int CMD_RETURN_VALUE_FAILURE = -1;

    public static final long CMD_RETURN_LONG_VALUE_FAILURE = -1;

    public static final int CMD_RETURN_VALUE_SUCCESS = 0;

    private static final int CMD_TYPE_SINGLE = 0;

    /**
     * One subscription pairing an event id with a listener; dispatch and lookup compare only the
     * id and the listener.
     */
    private class EventMapType
    {
        int mEventType;

        IDTVListener mEventListener = null;

        int mPrivateParam = 0;

        EventMapType(int eventType, IDTVListener eventListener, int privateParam)
        {
            mEventType = eventType;
            mEventListener = eventListener;
            mPrivateParam = privateParam;
        }

    }

    /**
     * Static initializers run in textual order, so the native library is loaded and dtvInit is
     * called before sInstance is constructed below.
     */
    static
    {
        System.loadLibrary("hi_dtvjni");
        dtvInit();
    }

    /**
     * Status from dtvInvoke or dtvInvokeGinga that invokeex treats like success, so it does not
     * trigger a reconnect.
     */
    private static final int NOT_IMPLEMENT = -2;

    /**
     * Holds a native-side value; no Java code in this class reads or writes it.
     */
    private long mNativeContext; // accessed by native methods

    /**
     * Shared subscription list. Every access runs while holding this instance's monitor:
     * getListenerMap is only called from subScribeEvent's synchronized block and from the
     * synchronized unSubScribeEvent.
     */
    private ArrayList<EventMapType> mlstListenerMap = null;

    /**
     * Created eagerly, so the constructor runs on the thread that first loads the class, and that
     * thread decides which Looper dispatches events.
     */
    private static HiDtvMediaPlayer sInstance = new HiDtvMediaPlayer();

    private HiDtvMediaPlayer()
    {
        Log.d(TAG, "HiDtvMediaPlayer()");
        // Picks the dispatch Looper: the calling thread's own Looper if it has one, otherwise the
        // main Looper.
        Looper looper = null;
        if ((looper = Looper.myLooper()) != null)
        {
            mEventHandler = new EventHandler(this, looper);
            String loopStr = looper.toString();
            // If the caller's Looper prints with "test" in its name, dispatch moves to a new
            // "AutoTest" HandlerThread. HandlerThread.getLooper waits for that thread's Looper,
            // and the caller's Looper is kept if it returns null.
            if (loopStr.contains("test"))
            {
                HandlerThread testThread = new HandlerThread("AutoTest");
                testThread.start();
                Looper l = testThread.getLooper();
                if (l != null)
                {
                    mEventHandler = new EventHandler(this, l);
                }
            }
        }
        else if ((looper = Looper.getMainLooper()) != null)
        {
            mEventHandler = new EventHandler(this, looper);
        }
        else
        {
            // With no handler, postEventFromNative drops every event and atvSubScribeEvent
            // registers a null handler.
            mEventHandler = null;
        }

        mlstListenerMap = new ArrayList<EventMapType>();
    }

    public static HiDtvMediaPlayer getInstance()
    {
        return sInstance;
    }

    /**
     * subscribe video message
     *
     * @param eventID
     * @param listener
     * @param privateParam : reserved, set 0 default
     * @return
     */
    public int subScribeEvent(int eventID, IDTVListener listener, int privateParam)
    {
        Log.d(TAG, "JAVA: subScribeEvent(eventID= " + eventID + ")");
        synchronized (this)
        {
            EventMapType eventMapType = null;
            // A pair already present, with the same id and an equals listener, returns success
            // without a second entry or a second ATV registration. This keeps each listener to one
            // notification per event.
            eventMapType = getListenerMap(eventID, listener);
            if (eventMapType != null)
            {
                return CMD_RETURN_VALUE_SUCCESS;
            }
            Log.d(TAG, "add eventMapType to mListnerMap: (eventID= " + eventID + ")");
            mlstListenerMap.add(new EventMapType(eventID, listener, privateParam));
        }
        // ATV events are also registered with the ATV interface
        if ((eventID > 0xc00000) && (eventID < 0xc10000))
        {
            // Runs outside the lock. Both bounds are exclusive: 0xc00001 through 0xc0ffff qualify,
            // while 0xc00000 and 0xc10000 do not.
            atvSubScribeEvent(eventID, privateParam);
        }
        return CMD_RETURN_VALUE_SUCCESS;
    }

    /**
     * UnSubscribe video message
     *
     * @param eventID
     * @param listener : null removes all listeners of the event
     * @return
     */
    public synchronized int unSubScribeEvent(int eventID, IDTVListener listener)
    {
        Log.d(TAG, "UnSubscribeEvent(" + eventID + ")");

        // A null listener removes every entry with this id.
        if (listener == null)
        {
            EventMapType eventMapTmp;
            for (int i = 0; mlstListenerMap != null && i < mlstListenerMap.size(); i++)
            {
                eventMapTmp = mlstListenerMap.get(i);
                if (eventID == eventMapTmp.mEventType)
                {
                    mlstListenerMap.remove(eventMapTmp);
                    // Steps back because removal shifts later entries left. For ids [5,5,7] and
                    // eventID 5, removing index 0 leaves the second 5 at index 0, and i-- makes
                    // the loop check it again.
                    i--;
                }
            }
            return CMD_RETURN_VALUE_SUCCESS;
        }

        EventMapType eventMapType = null;
        eventMapType = getListenerMap(eventID, listener);
        if (eventMapType != null)
        {
            mlstListenerMap.remove(eventMapType);
            // Uses the same exclusive range as subScribeEvent, and runs only when a matching entry
            // was removed.
            if ((eventID > 0xc00000) && (eventID < 0xc10000))
            {
                atvUnSubScribeEvent(eventID);
            }
        }
        else
        {
            Log.d(TAG, "mListnerMap == null");
        }
        return CMD_RETURN_VALUE_SUCCESS;
    }

    /**
     * Sets up the native player and loads the plugins for the given uri.
     *
     * @param url the uri passed to the native plugins.
     * @throws IOException if the native plugins cannot be set.
     */
    public void setPlugins(final String url) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException
    {
        if (!ENABLE_TV_SOURCE)
        {
            return;
        }
        // The native side keeps only a weak reference, so it can send events back without keeping
        // this object alive.
        dtvSetup(new WeakReference<HiDtvMediaPlayer>(this));
        dtvSetPlugins(url);
        // Stored only after both native calls return without throwing; invokeex and invokeExGinga
        // reuse it to reconnect.
        mUri = url;
    }

    public void invokeex(Parcel request, Parcel reply)
    {
        if (!ENABLE_TV_SOURCE)
        {
            return;
        }
        // Both success and NOT_IMPLEMENT count as a live server. Any other code
        // resets the reply to a failure status, then disconnects and redoes dtvSetup and
        // dtvSetPlugins with the stored mUri.
        int retCode = dtvInvoke(request, reply);
        if ((retCode != CMD_RETURN_VALUE_SUCCESS) && (retCode != NOT_IMPLEMENT))
        {
            // Empties the reply, writes the single failure int and rewinds, so a caller's first
            // readInt returns -1.
            reply.setDataSize(0);
            reply.writeInt(CMD_RETURN_VALUE_FAILURE);
            reply.setDataPosition(0);
            Log.e(TAG, "Dtvserver has crashed!");
            try
            {
                dtvDisconnect();
                dtvSetup(new WeakReference<HiDtvMediaPlayer>(this));
                dtvSetPlugins(mUri);
            }
            catch (IOException e)
            {
                Log.e(TAG, "invokeex exception");
            }

        }
    }

    public void invokeExGinga(Parcel request, Parcel reply)
    {
        if (!ENABLE_TV_SOURCE)
        {
            return;
        }
        // Applies the same status check and reconnect as invokeex, but sends through
        // dtvInvokeGinga.
        int retCode = dtvInvokeGinga(request, reply);
        if ((retCode != CMD_RETURN_VALUE_SUCCESS) && (retCode != NOT_IMPLEMENT))
        {
            reply.setDataSize(0);
            reply.writeInt(CMD_RETURN_VALUE_FAILURE);
            reply.setDataPosition(0);
            Log.e(TAG, "Dtvserver has crashed!");
            try
            {
                dtvDisconnect();
                dtvSetup(new WeakReference<HiDtvMediaPlayer>(this));
                dtvSetPlugins(mUri);
            }
            catch (IOException e)
            {
                Log.e(TAG, "invokeex exception");
            }
        }
    }

    public int excuteCommand(int cmd)
    {
        if (!ENABLE_TV_SOURCE)
        {
            return 0;
        }
        // The reply's first int is the status, returned unchanged. After a failed call invokeex
        // has made it CMD_RETURN_VALUE_FAILURE.
        Parcel req = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        req.writeInterfaceToken(DTV_INTERFACE_NAME);
        req.writeInt(cmd);
        invokeex(req, reply);
        int ret = reply.readInt();
        req.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Returns -1 when disabled, while the overloads with parameters return 0.
     */
    public int excuteCommandGetII(int cmd)
    {
        if (!ENABLE_TV_SOURCE)
        {
            return -1;
        }
        // The reply is a status followed by a value, and the value is read only when the status is
        // 0. A reply of [0, 42] returns 42; a reply of [-1] returns -1.
        int ret = -1;
        Parcel req = Parcel.obtain();
        req.writeInterfaceToken(DTV_INTERFACE_NAME);
        req.writeInt(cmd);
        Parcel reply = Parcel.obtain();
        invokeex(req, reply);
        int ret1 = reply.readInt();
        if (ret1 == 0)
        {
            ret = reply.readInt();
        }
        req.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Same reply handling as the one-argument form, with param1 written after the command code.
     */
    public int excuteCommandGetII(int cmd, int param1)
    {
        if ( !ENABLE_TV_SOURCE)
        {
            return 0;
        }

        Parcel req = Parcel.obtain();
        req.writeInterfaceToken(DTV_INTERFACE_NAME);
        req.writeInt(cmd);
        req.writeInt(param1);
        Parcel reply = Parcel.obtain();
        invokeex(req, reply);
        int ret1 = reply.readInt();
        int ret = -1;
        if (ret1 == 0)
        {
            ret = reply.readInt();
        }
        req.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Writes param1 then param2 after the command code. The value is read only on status 0,
     * otherwise -1 is returned.
     */
    public int excuteCommandGetII(int cmd, int param1, int param2)
    {
        if ( !ENABLE_TV_SOURCE)
        {
            return 0;
        }
        Parcel req = Parcel.obtain();
        req.writeInterfaceToken(DTV_INTERFACE_NAME);
        req.writeInt(cmd);
        req.writeInt(param1);
        req.writeInt(param2);
        Parcel reply = Parcel.obtain();
        invokeex(req, reply);
        int ret1 = reply.readInt();
        int ret = -1;
        if (ret1 == 0)
        {
            ret = reply.readInt();
        }
        req.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Writes param1 after the command code and returns the status int as-is.
     */
    public int excuteCommand(int cmd, int param1)
    {
        if ( !ENABLE_TV_SOURCE)
        {
            return 0;
        }
        Parcel req = Parcel.obtain();
        req.writeInterfaceToken(DTV_INTERFACE_NAME);
        req.writeInt(cmd);
        req.writeInt(param1);
        Parcel reply = Parcel.obtain();
        invokeex(req, reply);
        int ret = reply.readInt();
        req.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Writes the parameters in call order after the command code and returns the status int as-is.
     */
    public int excuteCommand(int cmd, int param1, int param2)
    {
        if ( !ENABLE_TV_SOURCE)
        {
            return 0;
        }
        Parcel req = Parcel.obtain();
        req.writeInterfaceToken(DTV_INTERFACE_NAME);
        req.writeInt(cmd);
        req.writeInt(param1);
        req.writeInt(param2);
        Parcel reply = Parcel.obtain();
        invokeex(req, reply);
        int ret = reply.readInt();
        req.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Writes all three parameters in order; the native side reads them positionally.
     */
    public int excuteCommand(int cmd, int param1, int param2, int param3)
    {
        if ( !ENABLE_TV_SOURCE)
        {
            return 0;
        }
        Parcel req = Parcel.obtain();
        req.writeInterfaceToken(DTV_INTERFACE_NAME);
        req.writeInt(cmd);
        req.writeInt(param1);
        req.writeInt(param2);
        req.writeInt(param3);
        Parcel reply = Parcel.obtain();
        invokeex(req, reply);
        int ret = reply.readInt();
        req.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Not supported, always fails.
     *
     * @param videoId
     * @param zOreder
     * @return CMD_RETURN_VALUE_FAILURE
     */
    public int setLayerOrder(int videoId, EnZOrder zOreder)
    {
        Log.d(TAG, "setLayerOrder(" + zOreder + ")," + "(id=" + videoId + ")");
        Log.e(TAG, "setLayerOrder() not support");
        return CMD_RETURN_VALUE_FAILURE;
    }

    /**
     * Not supported, always fails.
     *
     * @param videoId
     * @param snapshotFile
     * @return CMD_RETURN_VALUE_FAILURE
     */
    public int catchSnapshot(int videoId, String snapshotFile)
    {
        Log.e(TAG, "catchSnapshot() not support");
        return CMD_RETURN_VALUE_FAILURE;
    }

    private static final int CMD_BASE = 0;

    /**
     * Test commands sit at offset 0xf00, so start, stop and fake-mode inject are 0xf01, 0xf02 and
     * 0xf03.
     */
    private static final int CMD_TEST_BASE = CMD_BASE + 0xf00;

    private static final int CMD_TEST_START_INJECT = CMD_TEST_BASE + 1;

    private static final int CMD_TEST_STOP_INJECT = CMD_TEST_BASE + 2;

    private static final int CMD_TEST_FE_SET_FAKE_MODE = CMD_TEST_BASE + 3;

    public int startInject(String uri)
    {
        if (!ENABLE_TV_SOURCE)
        {
            return 0;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_TEST_START_INJECT);
        // Sends the uri as a Parcel string after the command code. A nonzero status is only logged
        // and is still returned.
        request.writeString(uri);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret != CMD_RETURN_VALUE_SUCCESS)
        {
            Log.e(TAG, "startInject fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int stopInject()
    {
        return excuteCommand(CMD_TEST_STOP_INJECT);
    }

    public int setFeFakeMode(boolean fake)
    {
        Log.d(TAG, "setFeFakeMode(" + fake + ")");
        // Sends the boolean as 1 for true and 0 for false.
        return excuteCommand(CMD_TEST_FE_SET_FAKE_MODE, fake == false ? 0 : 1);
    }

    public final native void dtvDisconnect();

    /**
     *
     * @param videoWindow :display window
     * @param videoFormat
     * @return int
     */
    public final native int dtvSetVideoDisplay(Surface videoWindow, int videoFormat);

    public final native int dtvClearVideoDisplay(Surface videoWindow);

    public final native int dtvSetSurface(Surface videoWindow, int screenWidth, int screenHeight);

    public final native int dtvClearSurface();

    private native void dtvSetVolume(float leftVolume, float rightVolume);

    /**
     * The object passed here comes back as tvRef in postEventFromNative.
     */
    private native void dtvSetup(Object obj);

    private native int dtvInvoke(Parcel request, Parcel reply);

    private native int dtvInvokeGinga(Parcel request, Parcel reply);

    private native void dtvSetPlugins(String uri) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException;

    private static native void dtvInit();

    private EventHandler mEventHandler;

    private class EventHandler extends Handler
    {
        private final HiDtvMediaPlayer mDTV;

        public EventHandler(HiDtvMediaPlayer dtv, Looper looper)
        {
            super(looper);
            mDTV = dtv;
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg == null)
            {
                return;
            }

            List<EventMapType> mapMatchs;

            // getListenerMaps copies the matches under the lock. Listeners therefore run without
            // holding it and can subscribe or unsubscribe during dispatch without disturbing this
            // loop.
            mapMatchs = getListenerMaps(msg.what);
            if (mapMatchs != null)
            {
                Log.d(TAG, "+++ before dtvmsg = " + msg.what + " listenner size: " + mapMatchs.size());
            }
            else
            {
                Log.d(TAG, "+++ before dtvmsg = " + msg.what + " no listenner ");
            }

            for (int i = 0; mapMatchs != null && i < mapMatchs.size(); i++)
            {
                final EventMapType eventMapType = mapMatchs.get(i);
                if (eventMapType == null)
                {
                    continue;
                }

                if (eventMapType.mEventListener != null)
                {
                    Object o = null;
                    // A null payload is replaced with a new Object, so listeners never receive a
                    // null obj.
                    if (msg.obj == null)
                    {
                        o = new Object();
                    }
                    else
                    {
                        o = msg.obj;
                    }
                    eventMapType.mEventListener.notifyMessage(msg.what, msg.arg1, msg.arg2, o);
                }
            }

            Log.d(TAG, "--- after dtvmsg = " + msg.what);
        }
    }

    /**
     * Called from native code when an event happens. The event is posted to
     * the event handler. The native side holds a weak reference to this
     * object, which is passed back as tvRef.
     */
    @SuppressWarnings("rawtypes")
    private static void postEventFromNative(Object tvRef, int what, int arg1, int arg2, int
            extra, Object obj)
    {
        if (!ENABLE_TV_SOURCE)
        {
            return;
        }
        // Anything other than a WeakReference, or a cleared one, is dropped. The extra argument is
        // not carried into the Message.
        if(tvRef instanceof WeakReference)
        {
            HiDtvMediaPlayer tv = (HiDtvMediaPlayer) ((WeakReference) tvRef).get();
            if (tv == null)
            {
                return;
            }

            if (tv.mEventHandler != null)
            {
                // Queues the event on the handler's Looper instead of calling listeners on the
                // native caller's thread.
                Message m = tv.mEventHandler.obtainMessage(what, arg1, arg2, obj);
                tv.mEventHandler.sendMessage(m);
            }
        }
        return;
    }

    /**
     * According eventID and listener to get listenner maptype
     *
     * @param eventID
     * @param listener
     * @return
     */
    private EventMapType getListenerMap(int eventID, IDTVListener listener)
    {
        EventMapType sMapValue;
        // Callers already hold this instance's monitor. listener.equals is called on the argument,
        // so a listener's own equals decides matches.
        if (mlstListenerMap == null
                || mlstListenerMap.size() <= 0)
        {
            return null;
        }

        for (int i = 0; i < mlstListenerMap.size(); i++)
        {
            sMapValue = mlstListenerMap.get(i);
            if (sMapValue == null)
            {
                continue;
            }
            if (eventID == sMapValue.mEventType
                    && listener.equals(sMapValue.mEventListener))
            {
                return sMapValue;
            }
        }
        return null;
    }

    private synchronized List<EventMapType> getListenerMaps(int eventID)
    {
        List<EventMapType> mapMatchs= new ArrayList<EventMapType>();
        EventMapType sMapValue;
        // Returns null when no one is subscribed at all, and an empty list when there are
        // subscribers but none for this id. handleMessage accepts both.
        if (mlstListenerMap == null || mlstListenerMap.size() <= 0)
        {
            return null;
        }

        for (int i = 0; i < mlstListenerMap.size(); i++)
        {
            sMapValue = mlstListenerMap.get(i);
            if (sMapValue == null)
            {
                continue;
            }
            if (eventID == sMapValue.mEventType)
            {
                mapMatchs.add(sMapValue);
            }
        }
        return mapMatchs;
    }

    public int setVideoDisplay(Surface videoWindow, int videoFormat)
    {
        if (!ENABLE_TV_SOURCE)
        {
            return 0;
        }
        // Passes through to native only when the tv-source property is on; otherwise it returns 0.
        return dtvSetVideoDisplay(videoWindow, videoFormat);
    }

    public int clearVideoDisplay(Surface videoWindow)
    {
        if (!ENABLE_TV_SOURCE)
        {
            return 0;
        }
        // Returns 0 without a native call when disabled.
        return dtvClearVideoDisplay(videoWindow);
    }

    public int setSurface(Surface videoWindow, int screenWidth, int screenHeight)
    {
        if (!ENABLE_TV_SOURCE)
        {
            return 0;
        }
        // The screen size is forwarded unchanged to the native side.
        return dtvSetSurface(videoWindow, screenWidth, screenHeight);
    }

    public int clearSurface()
    {
        if (!ENABLE_TV_SOURCE)
        {
            return 0;
        }
        // Returns 0 without a native call when disabled.
        return dtvClearSurface();
    }

    private static final int HI_SVR_PVR_MAX_CIPHER_KEY_LEN = 128;
    /**
     * Null until setPlugins completes; reconnects in invokeex pass this value to dtvSetPlugins.
     */
    private String mUri = null;

    public int atvSubScribeEvent(int eventID, int privateParam)
    {
        // Registers this instance's EventHandler, so ATV events arrive through the same Looper as
        // native ones. privateParam is not passed on.
        return HiAtvInterface.registerListener(eventID,mEventHandler);
    }

    public int atvUnSubScribeEvent(int eventID)
    {
        // Called only for a specific matched listener, in unSubScribeEvent.
        return HiAtvInterface.unRegisterListener(eventID);
    }

}
