/*
 * Reads the MAC address through the application context's WifiManager. A missing manager, missing
 * connection info or null address all become "". No exceptions are caught here.
 */
package com.lorbetra.newgg.b;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class MacUtil {
    /**
     * The Wi-Fi connection's MAC address; "" when there is none.
     */
    public static String getMacAddress(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }
}
