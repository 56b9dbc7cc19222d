package com.teldevo.shared.common.model.guests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Guests(
    var adults: GuestsItem,
    var children: GuestsChildrenCollection?,
    var pets: GuestsItem?
) : Parcelable {

    /**
     * Adults plus the active children count; pets never count, and absent children add 0.
     */
    fun getGuestCount(): Int {
        return adults.activeOption.value + (children?.value?.activeOption?.value ?: 0)
    }
}
