package com.velreren.tv.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;

/**
 * Installs the TV video app stand-in under Robolectric the way the host would: its service, created
 * once, answers the client and voice binds made to packageName.
 */
public final class TvVideoApp {

    private TvVideoApp() {
    }

    public static TvVideoService install(Application app, String packageName) {
        TvVideoService service = Robolectric.setupService(TvVideoService.class);
        ComponentName component = new ComponentName(packageName, TvVideoService.class.getName());
        for (String action : new String[] {TvVideoService.ACTION_CLIENT, TvVideoService.ACTION_VOICE}) {
            Intent intent = new Intent(action).setPackage(packageName);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
        }
        return service;
    }
}
