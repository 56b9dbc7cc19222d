/*
 * Wraps a flat map of search filter strings behind SearchParams. It reads single values by exact
 * key and multi-values by key prefix, and it is Parcelable. writeToParcel and createFromParcel
 * must share one layout, a count followed by key and value pairs. clone() depends on that layout
 * because it round-trips the object through a Parcel.
 */
package com.teldevo.shared.common.search

import android.os.Parcel
import android.os.Parcelable

import app.search.util.SearchQueryBuilder

import com.google.gson.JsonObject

data class SearchFiltersParams(private val allParams: Map<String, String>) : SearchParams {

    override val locationId: String?
        get() = getParam(SearchParamsKey.LOCATION)

    constructor(paramsJson: JsonObject) : this(SearchQueryBuilder.convertParams(paramsJson))

    override fun clone(): SearchParams {
        return cloneViaParcel()
    }

    /**
     * Makes a deep copy by writing this object to a fresh Parcel, rewinding to position 0 and
     * reading it back through CREATOR; the Parcel is recycled afterwards.
     */
    fun cloneViaParcel(): SearchFiltersParams {
        val p = Parcel.obtain()
        p.writeValue(this)
        p.setDataPosition(0)
        val clone = p.readValue(SearchFiltersParams::class.java.classLoader) as SearchFiltersParams
        p.recycle()
        return clone
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getMultiParam(key: SearchParamsKey): Map<String, String> {
        // Prefix match: the bare key and its indexed entries such as "type[0]" are returned.
        return allParams.filter { entry -> entry.key.startsWith(key.value) }
    }

    override fun getParam(key: SearchParamsKey): String? {
        return allParams[key.value]
    }

    override fun toMap(): Map<String, String> {
        return allParams.toMap()
    }

    /**
     * Joins only non-blank entries as key=value, separated by single spaces; e.g. {location=x, q="
     * "} gives "location=x".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        for (key in allParams.keys) {
            val value = allParams[key]
            if (!value.isNullOrBlank()) {
                if (builder.isNotEmpty()) {
                    builder.append(" ")
                }
                builder.append(key).append("=").append(allParams[key])
            }
        }
        return builder.toString()
    }

    /**
     * Writes the size first so that createFromParcel knows how many key and value strings to read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(allParams.size)
        allParams.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFiltersParams> = object : Parcelable.Creator<SearchFiltersParams> {

            // Reads the pairs back in written order into a LinkedHashMap, so the map keeps that
            // order.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): SearchFiltersParams? {
                val size = source.readInt()
                val params = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    params[source.readString()] = source.readString()
                }
                return SearchFiltersParams(params as Map<String, String>)
            }

            override fun newArray(size: Int): Array<SearchFiltersParams?> {
                return arrayOfNulls(size)
            }

        }
    }
}
