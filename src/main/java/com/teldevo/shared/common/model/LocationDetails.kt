/*
 * Describes a parcelable location with an id, a label and an optional image, serialized through
 * the Gson SerializedName annotation imported under an alias.
 */
package com.teldevo.shared.common.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as AnalyticsSerialName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationDetails(
    @AnalyticsSerialName("locationId")
    val locationId: String,
    @AnalyticsSerialName("label")
    val label: String,
    @AnalyticsSerialName("images")
    var image: Image? = null
) : Parcelable
