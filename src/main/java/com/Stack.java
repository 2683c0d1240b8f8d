/*
 * Looks up a named string in Android's Secure settings table through the given resolver, passing
 * the platform's result through unchanged, which is null when the name is unset.
 */
package com;

import android.content.ContentResolver;
import android.provider.Settings;

public final class Stack {
    public static String systemGetString(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }
}
