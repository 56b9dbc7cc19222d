/*
 * Answers EnvironmentSettings queries from the environment held by environmentProvider, falling
 * back to local config and region preferences where it is absent. Reads go through two helpers.
 * getCurrentSettings goes through requireEnvironment. getStoredSession yields null when there is
 * no environment or state, which lets URL getters fall back to local paths that resolveUrl joins
 * onto marketUrl. Language and currency updates derive a new state from the current environment
 * and refresh it through SessionMapper.refreshSession, while setCountry refreshes directly.
 * observeUpdates and observeLoadState bridge environmentFlow from coroutines to RxJava
 * Observables.
 */
package app.di

import android.app.Application
import app.data2.Locale2
import app.environment2.EnvironmentChangedEvent
import app.environment2.EnvironmentDiff
import app.format.Country
import app.format.EnvironmentSettings
import app.data2.parseLocale
import app.resources.StringResourceIds
import app.search.util.BrandNameHelper
import app.settings.Currency
import app.settings.Identifier
import app.settings.Language
import app.settings.Settings
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Exposes the settings of the current environment through [EnvironmentSettings].
 */
class MarketSettingsRepository(
    private val application: Application,
    private val environmentProvider: EnvironmentProvider,
    private val localConfig: AppConfig,
    private val localSettingsStorage: RegionPreferences,
) : EnvironmentSettings {

    /**
     * Members with no fallback read through this, such as marketId, currency and orderDetailsUrl.
     */
    private fun getCurrentSettings(): Settings {
        return environmentProvider.requireEnvironment().state.settings
    }

    /**
     * Null when the environment, its state or its settings are null, so callers can use local
     * fallbacks instead.
     */
    private fun getStoredSession(): Settings? {
        return environmentProvider.environment?.state?.settings
    }

    override fun isFromEu(): Boolean {
        return environmentProvider.requireEnvironment().state.isFromEu
    }

    override fun getPrivacyUrl(): String {
        // With no environment or no privacy URL, the local privacyUrlPath is resolved against
        // getMarketUrl instead.
        return getStoredSession()?.urls?.privacyUrl?.value ?: resolveUrl(localConfig.defaultPrivacyUrlPath)
    }

    override fun getLegalUrl(): String? = getStoredSession()?.urls?.legalUrl?.value

    // The legal screen reads the privacy policy link under this name.
    override val privacyPolicyUrl: String get() = getPrivacyUrl()

    override fun getBaseUrl(): String {
        return getCurrentSettings().urls.spUrl.value
    }

    /**
     * An unparseable locale returns without any change. Otherwise the new Language replaces the
     * current one, and refreshSession resets the state if the refresh throws.
     */
    override suspend fun updateLanguage(locale: String, label: String) {
        val parsedLocale = Locale2.parseLocale(locale) ?: return
        val session = environmentProvider.requireEnvironment()
        val updatedState = session.setLanguage(Language(label, parsedLocale))
        SessionMapper.refreshSession(updatedState)
    }

    override val marketId: String get() {
        return getCurrentSettings().country.market.id
    }

    /**
     * Values a and b give "a-b". A missing or empty list gives null rather than an empty string.
     */
    override fun getAbTestValues(): String? {
        val values = getStoredSession()?.abValues?.values
        return if (values.isNullOrEmpty()) null else values.joinToString(separator = "-")
    }

    override fun observeUpdates(): Observable<EnvironmentSettings.SettingsUpdateType> =
        flow<EnvironmentSettings.SettingsUpdateType> {
            // Only the latest environment's events are collected. One EnvironmentChanged can emit
            // up to three updates, always in the order country, language, currency. Other event
            // types emit nothing.
            environmentProvider.environmentFlow
                .flatMapLatest { environment -> environment.stateFlow }
                .collect {
                    when (it) {
                        is EnvironmentChangedEvent -> {
                            val diff = it.diff

                            if (diff.changedFields.contains(EnvironmentDiff.ChangedField.COUNTRY)) {
                                emit(EnvironmentSettings.SettingsUpdateType.COUNTRY_UPDATED)
                            }

                            if (diff.changedFields.contains(EnvironmentDiff.ChangedField.LANGUAGE)) {
                                emit(EnvironmentSettings.SettingsUpdateType.LANGUAGE_UPDATED)
                            }

                            if (diff.changedFields.contains(EnvironmentDiff.ChangedField.CURRENCY)) {
                                emit(EnvironmentSettings.SettingsUpdateType.CURRENCY_UPDATED)
                            }
                        }

                        else -> {}
                    }
                }
        }.asObservable()

    override val termsUrl: String get() {
        return getStoredSession()?.urls?.termsUrl?.value ?: resolveUrl(localConfig.defaultTermsUrlPath)
    }

    /**
     * Each environment emitted by environmentFlow maps to LOADED, so no other load state comes
     * from here.
     */
    override fun observeLoadState(): Observable<EnvironmentSettings.SettingsLoadState> =
        environmentProvider.environmentFlow
            .asObservable()
            .map { EnvironmentSettings.SettingsLoadState.LOADED }

    override val orderDetailsUrl: String get() {
        return getCurrentSettings().urls.orderDetailsUrl.value
    }

    /**
     * This still needs an environment; only a missing faqUrl falls back to the local path.
     */
    override val faqUrl: String get() {
        return getCurrentSettings().urls.faqUrl?.value ?: resolveUrl(localConfig.defaultFaqUrlPath)
    }

    override val marketUrl: String get() {
        return getStoredSession()?.urls?.baseUrl?.value ?: localConfig.webServiceBaseUrl
    }

    override fun setCountry(country: Country): Single<EnvironmentSettings> {
        // Exceptions inside rxSingle reach subscribers as the Single's error. These include the !!
        // below on an unparseable locale and any failure of refreshEnvironment. Unlike the other
        // updates, no reset follows a failed refresh.
        return rxSingle {

            val previousSettings = environmentProvider.requireEnvironment()

            // Create new environment
            val localeObject = Locale2.parseLocale(country.locale)!!
            val newEnvironmentState = previousSettings
                .setCountry(
                    app.settings.Country(
                        country.label,
                        localeObject,
                        Identifier(country.market),
                        country.domain,
                    )
                )
            newEnvironmentState.refreshEnvironment()
            // Completes with this repository, so subscribers read settings from it after the
            // refresh.
            this@MarketSettingsRepository
        }
    }

    /**
     * Uses the Locale's toString form, such as "en_US".
     */
    override val countryLocale: String get() {
        return getCurrentSettings().country.locale.toString()
    }

    override suspend fun updateCurrency(currencyCode: String, language: String) {
        // Without an environment this silently does nothing, unlike updateLanguage.
        val session = environmentProvider.environment
        val updatedState = session?.setCurrency(Currency(language, currencyCode))
        updatedState?.let { SessionMapper.refreshSession(it) }
    }

    override val listYourPropertyUrl: String get() {
        // Yields an empty string, not null, when the settings have no lyp URL.
        return getCurrentSettings().urls.lypUrl?.value ?: ""
    }

    /**
     * Returns the JVM default captured when this object was built, not the environment's language.
     */
    override val locale: Locale get() {
        return defaultLocale
    }

    override val checkoutUserPath: String get() {
        return "/checkout/user/"
    }

    /**
     * Looks up the brand string resource for countryLocale, so it needs a current environment.
     */
    override fun getBrandName(): String =
        BrandNameHelper.getStringByLocale(
            application,
            StringResourceIds.cfg_market_brand_name,
            Locale(countryLocale),
        )

    override val currency: String get() {
        return getCurrentSettings().currency.code
    }

    /**
     * Falls back from the environment's language to the stored preference, then to
     * EnvironmentSettings.defaultLocale.
     */
    override val language: String get() {
        return environmentProvider.environment?.state?.settings?.language?.locale?.toString()
            ?: localSettingsStorage.language
            ?: EnvironmentSettings.defaultLocale.toString()
    }

    /**
     * Set once at construction, so later changes to the JVM default locale are not seen by locale.
     */
    private val defaultLocale = Locale.getDefault()

    companion object

    // Appends the path to the base URL without doubling the separating slash.
    private fun resolveUrl(path: String): String {
        // marketUrl falls back to webServiceBaseUrl, so this still resolves without an
        // environment.
        val host = marketUrl

        // Host "a/" and path "/b" give "a/b". Only this case is adjusted, so "a" and "b" give
        // "ab".
        return if (host.endsWith("/") && path.startsWith("/")) {
            host + path.substring(1)
        } else {
            host + path
        }
    }
}
