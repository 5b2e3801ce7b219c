package com.galralor.common.helper;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typeface, shared by its dialogs, toasts and menus. The app ships no font of its own,
 * so this is the system's sans-serif.
 */
public class StyleManager {

    private static volatile StyleManager mInstance;
    private final Typeface mTypeface;

    private StyleManager() {
        mTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    }

    public static StyleManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (StyleManager.class) {
                if (mInstance == null) {
                    mInstance = new StyleManager();
                }
            }
        }
        return mInstance;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }
}
