/*
 * Offer details parsed from JSON, with Gson names remapped for check-in times and policies, plus
 * null-safe helpers.
 */
package com.teldevo.data.models.details

import com.google.gson.annotations.SerializedName as c_2
import com.teldevo.shared.common.model.OwnerInfo

data class OfferDetails(
	val description: Description?,
	val infoGroups: List<InfoGroup>?,
	val niceId: String?,
	val reviewSource: String?,
	val ownerInfo: OwnerInfo?,
	val propertyAddress: String?,
	@c_2("checkInCheckOutTime")
	val houseRulesDates: HouseRulesDates?,
	@c_2("policies")
	val houseRules: List<HouseRule>?,
	val rooms: List<RoomInfo>?
) {

	fun getHouseRulesNotEmpty(): Boolean = houseRules?.isNotEmpty() ?: false

	/**
	 * Keeps only the first four rooms, so six rooms give four; null rooms stays null.
	 */
	fun getRoomsForDetails(): List<RoomInfo>? = rooms?.take(MAX_ROOMS_SIZE)

	/**
	 * With the constant on the left, a null reviewSource simply yields false.
	 */
	fun isBookingComRatings(): Boolean = REVIEW_SOURCE_BOOKING == reviewSource

	companion object {

		private const val REVIEW_SOURCE_BOOKING = "bookingCom"
		private const val MAX_ROOMS_SIZE = 4
	}
}
