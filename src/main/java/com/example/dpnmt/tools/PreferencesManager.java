/*
 * Wraps one private SharedPreferences file named "dpnmt" behind a lazily built singleton. Reads
 * default to "", and writes commit synchronously.
 */
package com.example.dpnmt.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.dpnmt.MyApplication;

/** The app's stored strings (token, user, remote config, addresses ...): "" where nothing is stored. */
public class PreferencesManager {

    private static PreferencesManager instance;
    private final SharedPreferences preferences;

    private PreferencesManager(Context context) {
        preferences = context.getSharedPreferences("dpnmt", Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesManager getInstance() {
        // Builds the instance on first use. It rebuilds it whenever the application context hands
        // back a SharedPreferences object other than the one held.
        if (instance == null || instance.preferences != MyApplication.getContext()
                .getSharedPreferences("dpnmt", Context.MODE_PRIVATE)) {
            instance = new PreferencesManager(MyApplication.getContext());
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit() finishes writing before it returns, so a read right after sees the value. It
        // blocks the calling thread meanwhile.
        preferences.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
