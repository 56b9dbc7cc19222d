package com.teldevo.data.models

import android.os.Parcelable

interface SearchParams : Parcelable {

    /**
     * Returns all params whose key starts with the provided [key], mapped from the full param key to the param value.
     */
    fun getMultiParam(key: SearchParamsKey): Map<String, String>

    /**
     * Returns the parameter with the provided [key] or else `null`.
     */
    fun getParam(key: SearchParamsKey): String?

    fun getLocationId(): String?

    fun toMap(): Map<String, String>

    /**
     * SearchFiltersParams makes its copy through a Parcel round trip.
     */
    fun clone(): SearchParams
}
