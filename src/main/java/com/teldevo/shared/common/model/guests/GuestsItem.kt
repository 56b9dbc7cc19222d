/*
 * Models a labelled guest-count picker where a mutable index selects one option; getters compare
 * that option's value with the first and last values.
 */
package com.teldevo.shared.common.model.guests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuestsItem(
    val label: String,
    val description: String?,
    val options: List<GuestsOption>,
    var activeIndex: Int,
) : Parcelable {

    /**
     * Throws when activeIndex falls outside options.
     */
    val activeOption: GuestsOption
        get() = options[activeIndex]

    val canDecreaseValue: Boolean
        get() {
            if (options.isEmpty()) return false
            // Values decide, not indices: with values 1,2,3 and index 0, 1 < 1 fails.
            return options.first().value < activeOption.value
        }

    val canIncreaseValue: Boolean
        get() {
            if (options.isEmpty()) return false
            return activeOption.value < options.last().value
        }

    val optionWithMaxValue: GuestsOption?
        get() = options.maxByOrNull { it.value }

    fun optionIndex(guestsCount: Int): Int? {
        val index = options.indexOfFirst { it.value == guestsCount }
        return if (index == -1) null else index
    }
}
