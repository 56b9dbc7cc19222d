/*
 * A preference store backed by the private default_preferences file.
 */
package app.storage

import android.content.Context

class DefaultPreferences(context: Context) :
    PreferencesStore(context.getSharedPreferences("default_preferences", Context.MODE_PRIVATE))
