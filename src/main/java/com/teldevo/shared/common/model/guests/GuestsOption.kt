/*
 * A parcelable pair of a guest count and its label.
 */
package com.teldevo.shared.common.model.guests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuestsOption(val value: Int, val label: String) : Parcelable
