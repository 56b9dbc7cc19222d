/*
 * Defines the read-only parameter set shared by the empty singleton and the map-backed form;
 * contains and getValuesOrNull are derived from getValues.
 */
package app.search.parameters

import android.os.Parcelable

sealed interface SearchParameters : Parcelable {

    val all: List<Item>

    fun isEmpty(): Boolean

    fun contains(descriptor: SearchParameterDescriptor): Boolean {
        return getValues(descriptor).isNotEmpty()
    }

    fun getValues(descriptor: SearchParameterDescriptor): List<Item>

    fun getValuesOrNull(descriptor: SearchParameterDescriptor): List<Item>? {
        return getValues(descriptor).takeIf { it.isNotEmpty() }
    }

    companion object {

        private val EMPTY: SearchParameters = EmptySearchParameters

        /**
         * Returns the same EmptySearchParameters instance on every call.
         */
        val empty: SearchParameters get() = EMPTY
    }
}
