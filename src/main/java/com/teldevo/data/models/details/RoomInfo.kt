/*
 * Parcelable room entry whose roomType and sleepingCapacity JSON keys fill renamed fields.
 */
package com.teldevo.data.models.details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomInfo(
	@c_2("roomType")
	val title: String?,
	val beds: List<String>?,
	val properties: List<String>?,
	@c_2("sleepingCapacity")
	val sleepingCapacityLabel: String?,
	val icons: List<String>?
) : Parcelable {

	/**
	 * Beds come first, then properties, joined by ", "; null lists count as empty, so both null
	 * gives "".
	 */
	val description: String
		get() = ((beds ?: emptyList()) + (properties ?: emptyList())).joinToString()
}
