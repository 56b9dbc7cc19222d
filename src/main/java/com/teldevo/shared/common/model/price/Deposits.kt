/*
 * Holds an optional list of priced services as a Parcelable value.
 */
package com.teldevo.shared.common.model.price

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Deposits(
    val services: List<PriceInfo>?
) : Parcelable
