/*
 * Returns the telephony device id. A missing service, a null id and a denied permission all become
 * "", so callers never get null.
 */
package com.lorbetra.newgg.b;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class ImeiUtil {
    /**
     * The device id; "" when there is none or the permission is missing.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
