// Stand-in for the outside channel SDK of the same name, which no registry serves: it reads the
// channel that the packer wrote into the installed APK as the APK's ZIP comment.
package com.bytedance.hume.readapk;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class HumeSDK {
    /**
     * The channel in the installed APK's ZIP comment, trimmed; "" when there is none.
     */
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? "" : comment.trim();
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
