/*
 * Wraps one nullable string, activeValue, as a Parcelable data class.
 */
package com.teldevo.shared.common.model.price

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentType(
    val activeValue: String?
) : Parcelable
