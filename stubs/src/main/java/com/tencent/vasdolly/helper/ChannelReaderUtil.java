// Stand-in for the outside channel SDK of the same name, which no registry serves: its packer
// leaves the channel in the installed APK's ZIP comment, read as the HumeSDK stand-in reads it.
package com.tencent.vasdolly.helper;

import android.content.Context;

import com.bytedance.hume.readapk.HumeSDK;

public final class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return HumeSDK.getChannel(context);
    }
}
