/*
 * A callback pair for an OAID lookup; DeviceID.getOAID calls exactly one of them once.
 */
package com.lorbetra.device_info.oaid;

public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
