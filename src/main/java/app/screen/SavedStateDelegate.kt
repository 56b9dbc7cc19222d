/*
 * Backs a view model property with a MutableStateFlow that is restored from and saved back to the
 * SavedStateHandle. On first read, getValue builds a key from the owner's class name and property
 * name and copies any stored value into the flow. It then starts a coroutine in the view model
 * that writes the flow's values under that key.
 */
package app.screen

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base delegate for a [SavedStateHandle] backed parcelable
 * that is delegated into a [StateFlow].
 */
class SavedStateDelegate<T : Parcelable>(
    private val savedStateHandle: SavedStateHandle,
    defaultValue: T,
) : ReadOnlyProperty<TrackedViewModel, MutableStateFlow<T>> {

    private val valueFlow = MutableStateFlow(defaultValue)

    /**
     * Ensures the restore and the saving coroutine happen only on the first read.
     */
    private var initialized = false

    /**
     * For example, property count on HomeViewModel yields the key "HomeViewModel.count".
     */
    private fun buildKey(thisRef: Any, property: KProperty<*>) = buildString {
        append(thisRef::class.simpleName)
        append('.')
        append(property.name)
    }

    override fun getValue(thisRef: TrackedViewModel, property: KProperty<*>): MutableStateFlow<T> {
        if (!initialized) {
            val key = buildKey(thisRef, property)
            savedStateHandle.get<T>(key)?.let { state ->
                valueFlow.value = state
            }

            initialized = true

            // A StateFlow gives its current value first, so the restored or default value is
            // written back at once.
            thisRef.launch {
                valueFlow.collect(SavedStateSaver(key))
            }
        }

        return valueFlow
    }

    /**
     * Saves the current value into [savedStateHandle] whenever it changes.
     */
    private inner class SavedStateSaver(private val key: String) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            savedStateHandle[key] = value
        }
    }
}
