package app.screen

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

/**
 * The key is the property name plus "_savedstateproperty", so same-named properties on one handle
 * share a value.
 */
class SavedStateProperty(private val savedState : SavedStateHandle, private var value : Any?, private val onChange : ((Any?) -> Any)?) {
   private var valueLoaded = false
    private fun keyFor(property: KProperty<*>) = "${property.name}_${SavedStateProperty::class.simpleName?.lowercase()}"
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Saved state is read only on the first get. If the key is absent, the constructor value
        // is kept.
        if (!valueLoaded) {
            valueLoaded = true
            if (savedState.contains(keyFor(property))) {
                value = savedState.get<Any?>(keyFor(property))
            }
        }
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        savedState.set(keyFor(property), value)
        this.value = value
        // onChange runs after the new value is stored, and its result is discarded.
        onChange?.invoke(value)
    }
}
