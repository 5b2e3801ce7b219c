package com.huawei.dtv.play;

import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.dtv.play.Ginga;
import com.huawei.dtv.commandexecutor.GingaCommandExecutor;

import java.util.List;

/**
 * Ginga control backed by GingaCommandExecutor. Apart from the surface check below, calls are
 * forwarded unchanged.
 */
public class LocalGinga extends Ginga {

    private static final String TAG = "LocalGinga";

    private GingaCommandExecutor mGingaCommandExecutor = null;

    public LocalGinga() {
        Log.v(TAG, "LocalGinga");

        mGingaCommandExecutor = new GingaCommandExecutor();
    }

    /**
     * Open Ginga App.
     *
     */
    @Override
    public int init() {

        return mGingaCommandExecutor.gingaInit();
    }

    /**
     * Close Ginga App.
     */
    @Override
    public int deinit() {

        return mGingaCommandExecutor.gingaDeinit();
    }

    /**
     * To enable Ginga app.
     *
     * @return 0 :success : others : failure.
     */
    @Override
    public int active() {

        return mGingaCommandExecutor.gingaActive();
    }

    /**
     * To disable Ginga app.
     *
     * @return 0 :success : others : failure.
     */
    @Override
    public int deActive() {

        return mGingaCommandExecutor.gingaDeActive();
    }

    /**
     * Notification of key membership.
     *
     * @param  iKey  The value of key.
     * @param  bDown  true key down, false key up.
     */
    @Override
    public boolean dispatchKey(int iKey, boolean bDown) {

        return mGingaCommandExecutor.gingaDispatchKey(iKey, bDown);
    }

    /**
     * Get Ginga UI Setting Struct List.
     *
     */
    @Override
    public List<String>  getAppList() {

        return mGingaCommandExecutor.gingaGetAppList();
    }

    /**
     * Start Ginga App.
     *
     */
    @Override
    public int startApp(String name) {

        return mGingaCommandExecutor.startGingaApp(name);
    }

    /**
     * Set the storage plane and surface to plane_callback.
     *
     */
    @Override
    public int setGraphicSurface(SurfaceHolder surfaceHolder) {
        // A null holder is allowed and passes null to the executor. The log states that the
        // surface is then created inside.
        if (surfaceHolder != null) {
            Surface surface = surfaceHolder.getSurface();
            Log.v(TAG, "setSurface holder="
                + surfaceHolder + "  surface=" + surfaceHolder.getSurface());
            // An invalid surface is not handed over. -1 is returned and the executor is not
            // called.
            if (!surface.isValid()) {
                Log.v(TAG, "surface is invalid,ignore it.");
                return -1;
            }
            Log.v(TAG, "setSurface end");
            return mGingaCommandExecutor.gingaSetGraphicSurface(surface);
        } else {
            Log.v(TAG, "setSurface:surfaceHolder is null! Create surface inside.");

            return mGingaCommandExecutor.gingaSetGraphicSurface(null);
        }
    }

}
