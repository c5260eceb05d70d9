// Stand-in for Chromium's telephony bridge: counts its updates.
package org.chromium.net;

public class AndroidTelephonyManagerBridge {
    public int updates;

    public static void a(AndroidTelephonyManagerBridge bridge) {
        bridge.updates++;
    }
}
