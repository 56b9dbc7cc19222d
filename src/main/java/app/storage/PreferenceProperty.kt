package app.storage

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceProperty(
    private val clazz: Class<*>,
    private val preferencesStorage: KeyValueStore,
    private val key: String,
    private val defaultValue: Any?,
) : ReadOnlyProperty<Any, Any?> {

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        preferencesStorage.put(key, value)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        // clazz picks the typed read, so it must match what was stored.
        val value = preferencesStorage[clazz, key]
        // A missing key returns defaultValue without writing it.
        return if (value != null) value else defaultValue
    }
}
