/*
 * Parcelable contract for search parameters read by key, with a map export and a clone. Each tag
 * constant is TAG_INDICATOR plus a suffix, so TAG_FORCED_BOOST is "@a".
 */
package com.teldevo.shared.common.search

import android.os.Parcelable

interface SearchParams : Parcelable {

    val locationId: String?

    fun getParam(key: SearchParamsKey): String?

    fun getMultiParam(key: SearchParamsKey): Map<String, String>

    fun toMap(): Map<String, String>

    fun clone(): SearchParams

    companion object {
        const val PARAM_DATE_FORMAT = "yyyy-MM-dd"

        const val TAG_INDICATOR = "@"
        const val TAG_FORCED_BOOST = TAG_INDICATOR + "a"
        const val TAG_BOOSTED_OFFER = TAG_INDICATOR + "d"
    }

}
