/*
 * Wraps a flat string map of search filters, built directly or from JSON through ParamsMapper. It
 * answers exact, prefix and location lookups, copies itself through a Parcel, and prints itself as
 * key=value pairs.
 */
package com.teldevo.data.models

import android.os.Parcel

import com.google.gson.JsonObject
import com.teldevo.util.json.ParamsMapper
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchFiltersParams(private val allParams: Map<String, String>) : SearchParams {

    constructor(paramsJson: JsonObject) : this(ParamsMapper.toMapParams(paramsJson))

    /**
     * Matches by prefix and returns the full original keys.
     */
    override fun getMultiParam(key: SearchParamsKey) =
        allParams
            .filterKeys { it.startsWith(key.value) }

    override fun getParam(key: SearchParamsKey): String? = allParams[key.value]

    override fun getLocationId(): String? =
        getParam(SearchParamsKey.LOCATION)

    override fun toMap(): Map<String, String> {

        return allParams.toMap()
    }

    override fun clone(): SearchFiltersParams {

        // Clone this instance through parcel process
        return Parcel.obtain().run {

            // writeValue records the class so that readValue can rebuild it. The rewind to
            // position 0 must come before the read.
            writeValue(this@SearchFiltersParams)
            setDataPosition(0)

            return@run (readValue(SearchFiltersParams::class.java.classLoader) as SearchFiltersParams).also {

                recycle()
            }
        }
    }

    override fun toString(): String {

        return with (StringBuilder()) {

            allParams
                .keys
                .forEach { key ->

                    if (allParams[key].isNullOrBlank()) {

                        return@forEach
                    }

                    if (isNotEmpty()) {

                        append(" ")
                    }
                    append(key)
                    append("=")
                    append(allParams[key])
                }

            toString()
        }
    }
}
