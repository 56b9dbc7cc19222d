/*
 * Groups three optional prices: one paid now, one paid later and one paid at the property.
 */
package com.teldevo.shared.common.model.price

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentInstallments(
    val payNow: PriceInfo?,
    val payLater: PriceInfo?,
    val payAtProperty: PriceInfo?
) : Parcelable
