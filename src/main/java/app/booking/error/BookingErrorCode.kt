package app.booking.error

import app.sdk.NamedIdentifier

/**
 * Codes passed to matchesErrorCode to narrow a user-type ModelError to one case. Each wraps the string
 * the error carries, so the string must match it exactly, or the check for that case fails.
 */
class BookingErrorCode(value: String) : NamedIdentifier(value) {

    companion object {
        val apiResponse = BookingErrorCode("api_response")
        val invalidData = BookingErrorCode("invalid_data")

        val voucherAlreadyPicked = BookingErrorCode("voucher_already_picked")
        val voucherWithGroupNameAlreadyExists = BookingErrorCode("voucher_with_group_name_already_exists")
        val urefAndUrefRefereeMustBeDifferent = BookingErrorCode("uref_and_uref_referee_must_be_different")
        val referrerAlreadyExists = BookingErrorCode("referrer_already_exists")
        val redeemCodeNotFound = BookingErrorCode("redeem_code_not_found")
        val redeemInvalidMarket = BookingErrorCode("redeem_invalid_market")
        val redeemInvalidCountry = BookingErrorCode("redeem_invalid_country")
        val redeemCodeAlreadyUsed = BookingErrorCode("redeem_code_already_used")
        val redeemOrderNotFound = BookingErrorCode("redeem_order_not_found")
        val redeemOrderAlreadyUsed = BookingErrorCode("redeem_order_already_used")
        val redeemInvalidIban = BookingErrorCode("redeem_invalid_iban")
        val redeemInvalidOrderDate = BookingErrorCode("redeem_invalid_order_date")
        val redeemPriceTooLow = BookingErrorCode("redeem_price_too_low")
    }

}
