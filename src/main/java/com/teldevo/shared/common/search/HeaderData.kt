/*
 * Parcelable header state: location label, search-bound flag, optional KeyFilters and compared
 * offer count, with empty defaults.
 */
package com.teldevo.shared.common.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderData(
    val locationLabel: String? = null,
    val hasSearchFilterBounds: Boolean? = null,
    val filters: KeyFilters? = null,
    val comparedOfferCount: Int = 0,
) : Parcelable
