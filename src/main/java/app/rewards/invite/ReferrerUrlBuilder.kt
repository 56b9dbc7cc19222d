/*
 * Despite the method name, returns a formatted currency amount rather than a URL: the referrer's
 * minimum amount, formatted for the current environment in the referrer's currency code.
 */
package app.rewards.invite

import app.account.calculateMinAmount
import app.currency.CurrencyFormatter
import app.di.EnvironmentProvider
import app.referrer.AppReferrerInfo

class ReferrerUrlBuilder(private val environmentProvider: EnvironmentProvider) {

    fun buildReferrerUrl(appReferrerInfo: AppReferrerInfo.Data): String {
        val environment = environmentProvider.requireEnvironment()
        val currencyFormatter = CurrencyFormatter(
                environment,
                appReferrerInfo.appReferrer.currencyCode
        )

        val minAmount = appReferrerInfo.appReferrer.calculateMinAmount()

        return currencyFormatter.format(minAmount)
    }
}
