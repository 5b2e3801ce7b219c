/*
 * Sends Ginga commands to the DTV service through invokeExGinga. Each request carries the
 * interface token, a command code and then any arguments. Every method obtains a request parcel
 * and a reply parcel, reads the reply before recycling both, and returns either the raw status int
 * or a value derived from it. Key dispatch, lifecycle control (init, deinit, active, deactive),
 * the graphics surface, and listing and starting applications each take one round trip.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class GingaCommandExecutor extends CommandExecutor
{
    private static final int CMD_GINGA_DISPATCH_KEY = 0x1101;
    private static final int CMD_GINGA_INIT = 0x1102;
    private static final int CMD_GINGA_DEINIT = 0x1103;
    private static final int CMD_GINGA_GET_APP_LIST = 0x1104;
    private static final int CMD_GINGA_START_APP = 0x1105;

    private static final int CMD_GINGA_SET_GRAPHIC_SURFACE = 0x1106;
    private static final int CMD_GINGA_CLEAR_GRAPHIC_SURFACE = 0x1107;
    private static final int CMD_GINGA_ACTIVE = 0x1108;
    private static final int CMD_GINGA_DEACTIVE = 0x1109;

    /**
     * Sends the key code with isPressed encoded as 1 or 0. Returns true only when the reply int is
     * exactly 1; 0, negative numbers and any other value give false.
     */
    public boolean gingaDispatchKey(int keycode, boolean isPressed)
    {
        Parcel arg = Parcel.obtain();
        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_GINGA_DISPATCH_KEY);
        arg.writeInt(keycode);
        arg.writeInt(isPressed ? 1 : 0);
        Parcel callresult = Parcel.obtain();
        invokeExGinga(arg, callresult);

        boolean ret = false;
        if (1 == callresult.readInt())
        {
            ret = true;
        }
        arg.recycle();
        callresult.recycle();
        return ret;
    }

    /**
     * Sends only the command code and returns the reply's first int unchanged. gingaDeinit,
     * gingaActive and gingaDeActive follow the same pattern with their own codes.
     */
    public int gingaInit()
    {
        Parcel arg = Parcel.obtain();
        Parcel callresult = Parcel.obtain();

        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_GINGA_INIT);

        invokeExGinga(arg, callresult);
        int ret = callresult.readInt();

        arg.recycle();
        callresult.recycle();
        return ret;
    }

    public int gingaDeinit()
    {
        Parcel arg = Parcel.obtain();
        Parcel callresult = Parcel.obtain();

        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_GINGA_DEINIT);

        invokeExGinga(arg, callresult);
        int ret = callresult.readInt();

        arg.recycle();
        callresult.recycle();
        return ret;
    }

    public int gingaActive()
    {
        Parcel arg = Parcel.obtain();
        Parcel callresult = Parcel.obtain();

        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_GINGA_ACTIVE);

        invokeExGinga(arg, callresult);
        int ret = callresult.readInt();

        arg.recycle();
        callresult.recycle();
        return ret;
    }

    public int gingaDeActive()
    {
        Parcel arg = Parcel.obtain();
        Parcel callresult = Parcel.obtain();

        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_GINGA_DEACTIVE);

        invokeExGinga(arg, callresult);
        int ret = callresult.readInt();

        arg.recycle();
        callresult.recycle();
        return ret;
    }

    /**
     * A non-null surface is sent under the set command, followed by the surface written through
     * writeToParcel with flags 0. A null surface sends the clear command with no payload. In both
     * cases the reply status is returned.
     */
    public int gingaSetGraphicSurface(Surface pSurface)
    {
        Log.d("HiDtvMediaPlayer", "SetGraphicSurface in");
        Parcel arg = Parcel.obtain();
        Parcel callresult = Parcel.obtain();
        int ret = -1 ;
        arg.writeInterfaceToken("hisi.dtv.IDTVService");

        if (pSurface != null)
        {
            Log.d("HiDtvMediaPlayer", "SetGraphicSurface");
            arg.writeInt(CMD_GINGA_SET_GRAPHIC_SURFACE);
            pSurface.writeToParcel(arg,0);

            invokeExGinga(arg, callresult);
            ret = callresult.readInt();
        }
        else
        {
            arg.writeInt(CMD_GINGA_CLEAR_GRAPHIC_SURFACE);

            invokeExGinga(arg, callresult);
            ret = callresult.readInt();
        }
        arg.recycle();
        callresult.recycle();
        return ret;
    }


    /**
     * Never returns null: a non-zero status gives an empty list once both parcels are recycled. On
     * success, the reply holds a count followed by that many name strings, added in reply order. A
     * count of 0 or less yields an empty list.
     */
    public List<String> gingaGetAppList()
    {
        Parcel arg = Parcel.obtain();
        Parcel callresult = Parcel.obtain();
        List<String> appList = new ArrayList<String>();

        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_GINGA_GET_APP_LIST);

        invokeExGinga(arg, callresult);

        if (0 != callresult.readInt())
        {
            arg.recycle();
            callresult.recycle();
            return appList;
        }

        int appNum = callresult.readInt();
        for (int counter = 0 ; counter < appNum ; counter++)
        {
            appList.add(callresult.readString());
        }
        arg.recycle();
        callresult.recycle();
        return appList;
    }

    /**
     * Sends the application name as a string and returns the reply status unchanged.
     */
    public int startGingaApp(String appName)
    {
        Parcel arg = Parcel.obtain();
        Parcel callresult = Parcel.obtain();
        List<String> appList = new ArrayList<String>();

        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_GINGA_START_APP);
        arg.writeString(appName);

        invokeExGinga(arg, callresult);

        int res = callresult.readInt();
        arg.recycle();
        callresult.recycle();
        return res;
    }
}
