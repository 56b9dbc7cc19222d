/*
 * Holds an options list and several selected indices into it, each mapped to its option on every
 * read; the index list is mutable.
 */
package com.teldevo.shared.common.model.guests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuestsItemCollection(
    val label: String,
    val options: List<GuestsOption>,
    val activeIndices: MutableList<Int>,
) : Parcelable {

    /**
     * Throws on an out-of-range index.
     */
    val activeOptions: List<GuestsOption>
        get() = activeIndices.map { options[it] }

    val optionWithMaxValue: GuestsOption?
        get() = options.maxByOrNull { it.value }

    fun optionIndex(guests: Int): Int? {
        val index = options.indexOfFirst { it.value == guests }
        return if (index == -1) null else index
    }
}
