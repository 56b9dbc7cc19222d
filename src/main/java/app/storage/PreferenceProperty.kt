/*
 * A property delegate that reads and writes one key in a KeyValueStore, falling back to a default
 * when nothing is stored.
 */
package app.storage

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(
    private val clazz: Class<*>,
    private val preferencesStorage: KeyValueStore,
    private val key: String,
    private val defaultValue: T,
) : ReadOnlyProperty<Any, T> {

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        preferencesStorage.put(key, value)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // clazz must match the stored type, for example Int::class.javaObjectType for an Int.
        val value = preferencesStorage[clazz, key]
        @Suppress("UNCHECKED_CAST")
        return if (value != null) value as T else defaultValue
    }
}
