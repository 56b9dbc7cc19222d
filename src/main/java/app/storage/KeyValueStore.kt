package app.storage

/**
 * Key-value storage read by type: put stores a value under a key, get reads it back as the given
 * class (null when the key is absent). PreferencesStore keeps it in SharedPreferences.
 */
interface KeyValueStore {
    fun put(key: String, value: Any?)

    operator fun get(clazz: Class<*>, key: String): Any?

    fun getAll(): Map<String, *>

    operator fun contains(key: String): Boolean

    fun remove(key: String)
}
