/*
 * Persists a delegated property in a SavedStateHandle under a key derived from the property name.
 * The value is read from the handle once, on the first get. Every set writes to the handle,
 * updates the cached value and then calls the optional onChange callback.
 */
package app.screen

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateProperty<T>(private val savedState : SavedStateHandle, private var value : T, private val onChange : ((T) -> Any?)?) : ReadWriteProperty<Any?, T> {
   private var valueLoaded = false
    /**
     * The key is the property name plus the lowercased class name, so a property named query uses
     * "query_savedstateproperty".
     */
    private fun keyFor(property: KProperty<*>) = "${property.name}_${SavedStateProperty::class.simpleName?.lowercase()}"
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Only the first read consults the handle; later reads return the cached field. If the key
        // is absent, the constructor's value is kept.
        if (!valueLoaded) {
            valueLoaded = true
            if (savedState.contains(keyFor(property))) {
                @Suppress("UNCHECKED_CAST")
                value = savedState.get<T>(keyFor(property)) as T
            }
        }
        return value
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        savedState.set(keyFor(property), value)
        this.value = value
        // onChange runs after both stores are updated, so it sees the new value.
        onChange?.invoke(value)
    }
}
