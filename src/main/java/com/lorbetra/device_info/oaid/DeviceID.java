/*
 * Reads an OAID from the Global settings table under pps_oaid and offers it two ways: as a yes/no
 * presence check, or through an IGetter callback. Both go through readOAID, so a null and an empty
 * value both count as absent. The callback runs synchronously on the calling thread, and exactly
 * one of its two methods is called.
 */
package com.lorbetra.device_info.oaid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class DeviceID {
    /** The system setting that holds the device's OAID. */
    private static final String OAID_SETTING = "pps_oaid";

    public static boolean supportedOAID(Context context) {
        // Each call reads the setting afresh, so a value written later is seen at once.
        return !TextUtils.isEmpty(readOAID(context));
    }

    /**
     * Hands the device's OAID to the getter, or an error when the device has none.
     */
    public static void getOAID(Context context, IGetter getter) {
        String oaid = readOAID(context);
        if (TextUtils.isEmpty(oaid)) {
            getter.onOAIDGetError(new IllegalStateException("The device has no OAID"));
        } else {
            getter.onOAIDGetComplete(oaid);
        }
    }

    private static String readOAID(Context context) {
        return Settings.Global.getString(context.getContentResolver(), OAID_SETTING);
    }
}
