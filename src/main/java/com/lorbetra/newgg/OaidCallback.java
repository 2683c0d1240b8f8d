/*
 * Connects DeviceID's callback to NewGGManager. On success it stores the OAID in the manager's
 * shared mOaid field before sending the activation, so that upload can carry it. On failure mOaid
 * keeps its old value, and the activation is still sent.
 */
package com.lorbetra.newgg;

import android.content.Context;

import com.lorbetra.device_info.oaid.IGetter;
import com.lorbetra.newgg.b.Logger;

/**
 * Keeps the OAID in the manager, then sends the activation whether the lookup worked or not.
 */
final class OaidCallback implements IGetter {
    private final NewGGManager mManager;
    private final Context mContext;

    OaidCallback(NewGGManager manager, Context context) {
        this.mManager = manager;
        this.mContext = context;
    }

    @Override
    public void onOAIDGetComplete(String oaid) {
        this.mManager.mOaid = oaid;
        this.mManager.uploadActive(this.mContext);
    }

    @Override
    public void onOAIDGetError(Exception e) {
        Logger.log("OAID lookup failed: " + e);
        this.mManager.uploadActive(this.mContext);
    }
}
