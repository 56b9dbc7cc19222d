/*
 * Declares the contract for settings that vary by region: an EU flag, base and policy URLs,
 * language, currency, market and locale. Language and currency changes are suspending calls, while
 * a country change returns an RxJava Single. observeUpdates emits which kind of setting changed.
 * observeLoadState tells callers whether the settings are still initializing or already loaded.
 * The companion exposes Locale.US as a shared default locale.
 */
package app.format

import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale

interface EnvironmentSettings {
    fun isFromEu(): Boolean
    fun getBaseUrl(): String
    fun getAbTestValues(): String?
    /** The settings' privacy policy link. */
    fun getPrivacyUrl(): String
    /** The settings' legal (terms) link, null when the settings have none. */
    fun getLegalUrl(): String?
    suspend fun updateLanguage(code: String, label: String)
    suspend fun updateCurrency(code: String, label: String)
    fun setCountry(country: Country): Single<*>
    fun observeUpdates(): Observable<SettingsUpdateType>
    fun observeLoadState(): Observable<SettingsLoadState>
    val termsUrl: String
    val orderDetailsUrl: String
    val countryLocale: String
    val privacyPolicyUrl: String
    val language: String
    val currency: String
    val faqUrl: String
    val marketId: String
    val marketUrl: String
    val listYourPropertyUrl: String
    val checkoutUserPath: String
    val locale: Locale
    fun getBrandName(): String

    companion object {
        private val TAG: String = EnvironmentSettings::class.java.simpleName
        val defaultLocale: Locale = Locale.US
    }

    enum class SettingsLoadState {
        INITIALIZE, LOADED
    }

    enum class SettingsUpdateType {
        COUNTRY_UPDATED, LANGUAGE_UPDATED, CURRENCY_UPDATED
    }
}
