/*
 * Stand-in for the Galralor box's system service android.app.LycooManager, which its ROM
 * provides (getSystemService("galralor")); no registry serves it. Only the member the app calls:
 * setProperty, which sets a system property with the service's privileges. Outside such a ROM,
 * as under Robolectric, getSystemService("galralor") answers null and the app skips it.
 */
package android.app;

import android.os.SystemProperties;

public class LycooManager {

    public void setProperty(String key, String value) {
        SystemProperties.set(key, value);
    }
}
