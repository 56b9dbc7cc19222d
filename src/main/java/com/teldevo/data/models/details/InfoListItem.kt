/*
 * Parcelable pair of an optional label and icon string.
 */
package com.teldevo.data.models.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoListItem(
	val label: String?,
	val icon: String?
) : Parcelable
