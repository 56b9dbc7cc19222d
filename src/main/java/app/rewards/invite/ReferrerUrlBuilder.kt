package app.rewards.invite

import app.account.VoucherGroupJson
import app.currency.CurrencyFormatter
import app.di.EnvironmentProvider
import app.referrer.AppReferrerInfo

class ReferrerUrlBuilder(private val environmentProvider: EnvironmentProvider) {

    /**
     * Despite the name, this returns the minimum voucher amount formatted in the referrer's
     * currency, not a URL.
     */
    fun buildReferrerUrl(appReferrerInfo: AppReferrerInfo.Data): String {
        val environment = environmentProvider.requireEnvironment()
        val currencyFormatter = CurrencyFormatter(
                environment,
                appReferrerInfo.appReferrer.currency
        )

        val minAmount = VoucherGroupJson.calculateMinAmount(
                appReferrerInfo.appReferrer
        )

        return currencyFormatter.format(minAmount)
    }
}
