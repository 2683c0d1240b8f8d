/*
 * Looks up typed values in the app's manifest meta-data. Every call reads the bundle from
 * PackageManager again, so changes made at runtime, as the tests make them, are seen at once. An
 * unknown package or an absent bundle both fall back to Bundle.EMPTY, so the caller's default is
 * returned.
 */
package com.lorbetra.newgg.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MetaDataUtil {
    public static String getMetaData(Context context, String name, String defaultValue) {
        return metaData(context).getString(name, defaultValue);
    }

    public static boolean getMetaData(Context context, String name, boolean defaultValue) {
        return metaData(context).getBoolean(name, defaultValue);
    }

    private static Bundle metaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
