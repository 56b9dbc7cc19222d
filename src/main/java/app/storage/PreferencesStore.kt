/*
 * Adapts SharedPreferences to KeyValueStore for a fixed set of value types. Each write opens its
 * own editor and applies it. Each read checks that the key exists and then dispatches on the
 * requested class, so callers must pass the class that matches what was stored.
 */
package app.storage

import android.content.SharedPreferences
import app.context.parseKeyValueMap

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class PreferencesStore(private val sharedPreferences: SharedPreferences) : KeyValueStore {

    override fun put(key: String, value: Any?) {
        val editor = sharedPreferences.edit()

        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            // Maps are stored in their string form and parsed back on read
            is Map<*, *> -> editor.putString(key, value.toString())
            // Null cannot be stored; use remove to clear a key.
            null -> throw IllegalArgumentException("Value of type null param isn't supported")
            else -> throw IllegalArgumentException("Value of type ${value::class.simpleName} param isn't supported")
        }

        // apply writes to disk asynchronously, but later reads see the new value at once.
        editor.apply()
    }

    override fun get(clazz: Class<*>, key: String): Any? {
        // Returning null for an absent key lets callers such as PreferenceProperty supply their
        // own default, so the fallback values below are never returned.
        if (!sharedPreferences.contains(key)) return null

        return when (clazz) {
            String::class.java -> sharedPreferences.getString(key, null)
            // Only boxed classes match, so Int::class.java falls through to the else branch and
            // throws. A key holding a different type makes SharedPreferences throw
            // ClassCastException.
            Int::class.javaObjectType -> sharedPreferences.getInt(key, 0)
            Long::class.javaObjectType -> sharedPreferences.getLong(key, 0L)
            Float::class.javaObjectType -> sharedPreferences.getFloat(key, 0f)
            Boolean::class.javaObjectType -> sharedPreferences.getBoolean(key, false)
            Set::class.java -> sharedPreferences.getStringSet(key, null)
            Map::class.java -> sharedPreferences.getString(key, null)?.parseKeyValueMap()
                ?: throw IllegalStateException("Unable to parse Map<String, String> because of different types, or value is null")

            else -> throw IllegalArgumentException("Result type ${clazz.canonicalName} isn't supported")
        }
    }

    override fun getAll() = sharedPreferences.all

    override operator fun contains(key: String) = sharedPreferences.contains(key)

    override fun remove(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    companion object
}
