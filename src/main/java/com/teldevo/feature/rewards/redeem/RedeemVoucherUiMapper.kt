/*
 * Converts the redeem view model state into the screen's display state, and maps redeem error
 * subcategories to message strings. Each order becomes a label and booking id pair, with the price
 * label added in brackets when present. Every null user field is shown as an empty string.
 */
package com.teldevo.feature.rewards.redeem

import app.booking.error.BookingErrorCode
import com.teldevo.sdk.model.error.ModelError
import app.rewards.di.RedeemVoucherScreenState
import app.rewards.di.RewardOrder
import com.teldevo.R
import app.reward.RewardListOrder

class RedeemVoucherUiMapper {
    /**
     * Example: booking id AB12 with price label 45 EUR gives the label AB12 (45 EUR); a null or
     * blank price label leaves just AB12.
     */
    private fun RewardListOrder.toOrderItemUi(): RewardOrder {
        val priceLabel = travelPrice.label
        return RewardOrder(
            label = if (!priceLabel.isNullOrBlank()) "$providerBookingId ($priceLabel)" else providerBookingId,
            bookingId = providerBookingId,
        )
    }

    /**
     * The code field is editable only for a custom voucher, and the selected order is converted
     * the same way as every entry in the order list.
     */
    fun toUiState(vmState: RedeemVoucherViewModel.State) = RedeemVoucherScreenState(
        voucherCode = vmState.voucherCode,
        isRedeemEnabled = vmState.isRedeemEnabled,
        isRedeemLoading = vmState.isRedeemLoading,
        isVoucherCodeEditable = vmState.isCustomVoucher,
        availableOrders = vmState.availableOrders.map { it.toOrderItemUi() },
        selectedOrder = vmState.selectedOrder?.toOrderItemUi(),
        selectedCountry = vmState.selectedCountry,
        availableCountries = vmState.availableCountries,
        email = vmState.user.email ?: "",
        firstName = vmState.user.firstName ?: "",
        lastName = vmState.user.lastName ?: "",
        address = vmState.user.address ?: "",
        zipCode = vmState.user.zipCode ?: "",
        city = vmState.user.city ?: "",
        country = vmState.user.country ?: "",
        iban = vmState.user.iban ?: "",
    )

    /**
     * Any subcategory not listed here falls back to the generic redeem message.
     */
    fun errorMessageRes(error: ModelError) = when (error.subcategory) {
        BookingErrorCode.redeemCodeNotFound -> R.string.app_rewards_redeem_error_code_not_found
        BookingErrorCode.redeemInvalidMarket -> R.string.app_rewards_redeem_error_code_invalid_market
        BookingErrorCode.redeemInvalidCountry -> R.string.app_rewards_redeem_error_invalid_country
        BookingErrorCode.redeemCodeAlreadyUsed -> R.string.app_rewards_redeem_error_code_already_used
        BookingErrorCode.redeemOrderNotFound -> R.string.app_rewards_redeem_error_order_not_found
        BookingErrorCode.redeemOrderAlreadyUsed -> R.string.app_rewards_redeem_error_order_already_used
        BookingErrorCode.redeemInvalidIban -> R.string.app_rewards_redeem_error_invalid_iban
        BookingErrorCode.redeemInvalidOrderDate -> R.string.app_rewards_redeem_error_invalid_order_date
        BookingErrorCode.redeemPriceTooLow -> R.string.app_rewards_redeem_error_price_too_low
        else -> R.string.app_rewards_redeem_error_generic
    }
}
