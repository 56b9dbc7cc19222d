/*
 * Implements the forms store over a private SharedPreferences file, passing the map to
 * PreferencesUtils to write all strings and reading them all back the same way.
 */
package com.teldevo.data.user;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.PreferencesUtils;

import java.util.Map;

public class SharedPrefsFormsStore implements FormsDataStore {

    private final SharedPreferences preferences;

    public SharedPrefsFormsStore(Context context) {
        // MODE_PRIVATE limits the "forms_data" file to this app.
        preferences = context.getSharedPreferences("forms_data", Context.MODE_PRIVATE);
    }

    @Override
    public void setData(Map<String, String> data) {
        PreferencesUtils.putAllStrings(preferences, data);
    }

    @Override
    public Map<String, String> getData() {
        return PreferencesUtils.getAllStrings(preferences);
    }
}
