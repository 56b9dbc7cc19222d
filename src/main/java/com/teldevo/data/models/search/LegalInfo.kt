/*
 * Parcelable pair of a legal description and an optional page link.
 */
package com.teldevo.data.models.search

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LegalInfo(
    val description: String,
    val pageLink: String?
): Parcelable
