/*
 * Loads a whole APK asset into memory and decodes it as UTF-8 text.
 */
package com.lorbetra.newgg.b;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetUtil {
    /**
     * The asset's text, trimmed; "" when the asset is missing.
     */
    public static String readAsset(String name, Context context) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read may return fewer than 1024 bytes, so only the n bytes actually read are copied.
            // The loop ends when read returns -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8").trim();
        } catch (IOException e) {
            // Any IOException gives "", whether the asset is missing or a read fails partway, so
            // callers cannot tell the two cases from an empty file.
            return "";
        }
    }
}
