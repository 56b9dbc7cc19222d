/*
 * Immutable state of the voucher redeem screen: the code and its action flags, the order and
 * country choices, and the payout form text fields.
 */
package app.rewards.di

import app.account.Country

data class RedeemVoucherScreenState(
    val voucherCode: String,
    val isRedeemEnabled: Boolean,
    val isRedeemLoading: Boolean,
    val isVoucherCodeEditable: Boolean,
    val availableOrders: List<RewardOrder>,
    val selectedOrder: RewardOrder?,
    val selectedCountry: Country?,
    val availableCountries: List<Country>,
    val email: String,
    val firstName: String,
    val lastName: String,
    val address: String,
    val zipCode: String,
    val city: String,
    val country: String,
    val iban: String,
)
