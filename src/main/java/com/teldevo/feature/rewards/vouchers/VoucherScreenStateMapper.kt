/*
 * Turns view-model voucher state into screen state: toScreenState returns Loading or maps each
 * voucher through toVoucherItem, which picks a display status, resolves a title and formats the
 * expiry date. The status step derives price tiers from the voucher's calculator, and every amount
 * goes through formatPrice with the environment from environmentProvider. The conversion functions
 * are annotated @Composable, so toScreenState must be called from composition.
 */
package com.teldevo.feature.rewards.vouchers

import androidx.compose.runtime.Composable
import app.account.Voucher
import app.account.VoucherCalculator
import app.account.VoucherGroupName
import app.account.VoucherStatus
import kotlinx.collections.immutable.toImmutableList
import app.currency.CurrencyFormatter
import app.di.EnvironmentProvider
import app.format.DateFormatters
import theme.getString
import com.teldevo.R
import app.rewards.compose.BookingTier
import app.rewards.compose.VoucherCardState
import app.search.util.DateTimeConverter
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Converts a [VouchersViewModel.State] (from the ViewModel) into a [VoucherScreenState]
 */
class VoucherScreenStateMapper @Inject constructor(
    private val environmentProvider: EnvironmentProvider,
    appDateFormatters: DateFormatters
) {

    /**
     * Lazy, so the injected DateFormatters is read only when the first expiry date is formatted.
     */
    private val dateFormatter: DateTimeFormatter by lazy {
        appDateFormatters.dateTimeFormatter
    }

    /**
     * Creates a new CurrencyFormatter for each amount; a Range voucher with three steps creates
     * six, one for each from and value.
     */
    private fun formatPrice(price: Double, currencyCode: String): String {
        return CurrencyFormatter(
            environmentProvider = environmentProvider.requireEnvironment(),
            currencyCode = currencyCode
        ).format(price)
    }

    // ----- Conversions (from VouchersViewModel) -----

    @Composable
    private fun VouchersViewModel.VoucherState.toVoucherItem(): VoucherCardState {
        // expirationInMs is turned into a LocalDateTime before it is formatted with the shared
        // dateFormatter.
        return VoucherCardState(
            code = rewardListVoucher.voucherCode,
            voucherStatus = toVoucherStatus(),
            label = rewardListVoucher.voucher.resolveTitle(),
            expiresOn = dateFormatter.format(
                DateTimeConverter.toLocalDateTime(rewardListVoucher.voucher.expirationInMs)
            ),
        )
    }

    @Composable
    private fun VouchersViewModel.VoucherState.toVoucherStatus(): VoucherDisplayState =
        when (rewardListVoucher.voucher.status) {

            // WAITING_FOR_PAYMENT is shown as Redeemed; there is no separate waiting display
            // state.
            VoucherStatus.WAITING_FOR_PAYMENT -> VoucherDisplayState.Redeemed

            VoucherStatus.PAID -> VoucherDisplayState.Paid

            VoucherStatus.BOOKING_CANCELLED -> VoucherDisplayState.BookingCanceled

            // Carries this voucher's isSupportLoading flag into the display state.
            VoucherStatus.PAYMENT_FAILED -> VoucherDisplayState.PaymentFailed(isCustomerSupportLoading = this.isSupportLoading)

            VoucherStatus.EXPIRED -> VoucherDisplayState.Expired

            // A redeemable voucher with at least one order becomes ReadyToRedeem, and one with no
            // orders becomes Available; both get the same tiers.
            VoucherStatus.READY_FOR_REDEMPTION ->
                if (rewardListVoucher.orders.isNotEmpty())
                    VoucherDisplayState.ReadyToRedeem(tiers = rewardListVoucher.voucher.toTiers())
                else VoucherDisplayState.Available(tiers = rewardListVoucher.voucher.toTiers())
        }

    /**
     * Fixed and Percent each give one tier priced at minAmount, while Range gives one tier per
     * step, in step order, priced at that step's from. For Percent, toInt truncates, so 15.9 shows
     * as 15 in the [VALUE] placeholder.
     */
    @Composable
    private fun Voucher.toTiers(): List<BookingTier> =
        calculator.let { calc ->
            when (calc) {
                is VoucherCalculator.Fixed -> listOf(
                    BookingTier(
                        pricePoint = formatPrice(minAmount, currencyCode),
                        valuePoint = formatPrice(calc.value, currencyCode),
                    )
                )

                is VoucherCalculator.Percent -> listOf(
                    BookingTier(
                        pricePoint = formatPrice(minAmount, currencyCode),
                        valuePoint = getString(R.string.app_rewards_voucher_percent_off).replace(
                            "[VALUE]", calc.value.toInt().toString()
                        ),
                    )
                )

                is VoucherCalculator.Range -> calc.values.map {
                    BookingTier(
                        pricePoint = formatPrice(it.from, currencyCode),
                        valuePoint = formatPrice(it.value, currencyCode),
                    )
                }
            }
        }

    /**
     * Null or blank labels fall back to a string chosen by groupName: referrer and referee share
     * the referral title, download has its own, and any other group gets the generic one.
     */
    @Composable
    private fun Voucher.resolveTitle(): String =
        label?.takeIf(String::isNotBlank) ?: when (groupName) {
            VoucherGroupName.Companion.referrer -> R.string.app_rewards_voucher_friend_referral_voucher
            VoucherGroupName.Companion.referee -> R.string.app_rewards_voucher_friend_referral_voucher
            VoucherGroupName.Companion.download -> R.string.app_rewards_voucher_app_download_voucher
            else -> R.string.app_rewards_voucher_generic_voucher
        }.let { getString(it) }

    /**
     * Converts a [VouchersViewModel.State] (from the ViewModel) into a [VoucherScreenState].
     *
     * @param vmState The ViewModel-owned loading/list/searchVisible state.
     * @return [VoucherScreenState.Loading] if [vmState.isLoading]; otherwise
     * [VoucherScreenState.Data] carrying the converted voucher list and search visibility.
     */
    @Composable
    fun toScreenState(vmState: VouchersViewModel.State): VoucherScreenState =
        if (vmState.isLoading) {
            // While loading, the list and both flags are dropped.
            VoucherScreenState.Loading
        } else {
            // Keeps the view model's list order; an empty list still yields Data with no vouchers,
            // not Loading.
            val items = vmState.list.map { it.toVoucherItem() }.toImmutableList()
            VoucherScreenState.Data(
                vouchers = items,
                searchVisible = vmState.searchVisible,
                isNoEligibleBookingsOpen = vmState.isNoEligibleBookingsOpen,
            )
        }
}
