package com.galralor.lancy.assistant;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of NSD that Robolectric's NsdManager leaves out. It reports a registration as Android does, but
 * an unregistration (unregisterService, or the device's reset between tests) only forgets the listener, where
 * Android's NSD service calls onServiceUnregistered. Each call reports the registrations gone since the last call.
 */
public final class NsdHost {
    private static final Map<NsdManager.RegistrationListener, NsdServiceInfo> REGISTERED = new HashMap<>();

    private NsdHost() {
    }

    public static void reportUnregistrations() {
        Map<NsdManager.RegistrationListener, NsdServiceInfo> now =
                ReflectionHelpers.getStaticField(ShadowNsdManager.class, "registeredListeners");
        for (Map.Entry<NsdManager.RegistrationListener, NsdServiceInfo> entry : REGISTERED.entrySet()) {
            if (!now.containsKey(entry.getKey())) {
                entry.getKey().onServiceUnregistered(entry.getValue());
            }
        }
        REGISTERED.clear();
        REGISTERED.putAll(now);
    }
}
