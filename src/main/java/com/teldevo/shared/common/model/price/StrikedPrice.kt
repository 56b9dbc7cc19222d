/*
 * Parcelable holder of nullable price strings: discount, price, total price and description.
 */
package com.teldevo.shared.common.model.price

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StrikedPrice(
    val discount: String?,
    val price: String?,
    val totalPrice: String?,
    val description: String?
) : Parcelable
