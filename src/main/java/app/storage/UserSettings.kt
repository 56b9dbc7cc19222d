/*
 * A preference store backed by the private user_settings file, kept separate from
 * default_preferences.
 */
package app.storage

import android.content.Context

@Suppress("MemberVisibilityCanBePrivate", "unused")
class UserSettings(context: Context) :
    PreferencesStore(context.getSharedPreferences("user_settings", Context.MODE_PRIVATE))
