/*
 * Wraps one private SharedPreferences file for reading and writing strings by key. Every instance
 * opens the same file by name, so a value written through one instance is read back through any
 * other, as the tests do before launching a screen.
 */
package com.syrafen.appbooty.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app's string values, such as the finished days FINISH1 to FINISH28, in one private
 * preferences file, so they outlive the screen and the app's process.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "com.syrafen.appbooty.PREFS";
    private final SharedPreferences sharedPreferences;

    public SharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key. The middle argument is not stored; callers pass "".
     */
    public void write(String key, String unused, String value) {
        // commit writes synchronously before returning, so a read right after sees the value; its
        // success flag is dropped.
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * Returns the value stored under key, or defaultValue when nothing was written there.
     */
    public String read(String key, String defaultValue) {
        // A key that holds a non-string value makes getString throw ClassCastException rather than
        // return defaultValue.
        return sharedPreferences.getString(key, defaultValue);
    }
}
