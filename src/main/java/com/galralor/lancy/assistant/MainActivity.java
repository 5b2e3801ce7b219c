/*
 * Bare activity whose onCreate only calls the superclass and sets no content view; its fields are
 * a log tag, itself as a Context and compile-time debug switches, all false.
 */
package com.galralor.lancy.assistant;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class MainActivity extends Activity {

    private static final String TAG = MainActivity.class.getSimpleName();

    private final Context mContext = this;

    private static final boolean DEBUG_QIYI = false;
    private static final boolean DEBUG_APPS = false;
    private static final boolean DEBUG_AIUI_SKILL = false;
    private static final boolean DEBUG_WEBSOCKET = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
