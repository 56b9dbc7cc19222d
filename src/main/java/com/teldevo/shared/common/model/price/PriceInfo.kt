/*
 * Holds one price as nullable display strings, a raw euro amount and a details link.
 */
package com.teldevo.shared.common.model.price

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceInfo(
    val description: String?,
    val label: String?,
    val price: String?,
    val rawEuro: Double?,
    val detailsLink: String?
) : Parcelable
