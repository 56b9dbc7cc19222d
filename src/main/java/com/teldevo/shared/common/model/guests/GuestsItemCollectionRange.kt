/*
 * Holds min and max bounds plus a maxCount; inRange treats both bounds as inclusive, so 1..4
 * accepts 1 and 4.
 */
package com.teldevo.shared.common.model.guests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuestsItemCollectionRange(
    val minValue: Int,
    val maxValue: Int,
    val maxCount: Int,
) : Parcelable {
    fun inRange(adultsCount: Int): Boolean {
        return adultsCount <= maxValue && minValue <= adultsCount
    }
}
