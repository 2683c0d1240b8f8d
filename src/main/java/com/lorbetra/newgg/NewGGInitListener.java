/*
 * Told the OAID after init; the tests expect "" when the device has none.
 */
package com.lorbetra.newgg;

public interface NewGGInitListener {
    void onGetOaid(String oaid);
}
