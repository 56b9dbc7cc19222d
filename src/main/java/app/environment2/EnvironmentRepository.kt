/*
 * Builds an Environment from fetched settings, filtering A/B values and applying language and
 * currency overrides. It also acts as a SessionSource that hands out the configured URL, token,
 * agent, locale, currency and cookies. buildEnvironment performs the settings request, while
 * getConfigSnapshot uses only constructor values and the cookie selector.
 */
package app.environment2

import app.cookies.EnvironmentHttpCookieFactoryInput
import app.cookies.ItemSelector
import app.data2.AuthToken
import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.environment3.SessionSource
import io.ktor.client.engine.HttpClientEngine
import network.ComponentHolderA
import app.environment3.EnvironmentSessionInput
import app.settings.CookieCollection
import app.settings.Currency
import app.settings.Language
import app.settings.SuspendingRequestHandler

public class EnvironmentRepository internal constructor(
  private val baseUrl: UrlString,
  private val userAgent: UserAgent,
  private val locale: Locale2?,
  private val language: Language?,
  private val currency: Currency?,
  private val longTailAbValueNames: Set<String>,
  private val activeLongTailAbValueNames: Set<String>,
  private val authToken: AuthToken?,
  private val settingsApi: SuspendingRequestHandler,
  private val httpCookieFactory: ItemSelector,
  private val httpEngine: HttpClientEngine,
  private val deviceRegionResolver: DeviceRegionResolver
) : SessionSource {

  internal suspend fun buildEnvironment(): Environment {
    val httpClient = ComponentHolderA(this, httpEngine)
    val settings = settingsApi.fetchEnvironment(locale, httpClient)
    val activeAbValueNames = settings.abValues.values.map { it.name }.toSet()
    val activeLongTailAbValueNames = activeAbValueNames.intersect(longTailAbValueNames)
    val activeLongTailAbValueNamesOverride = activeLongTailAbValueNames.intersect(this.activeLongTailAbValueNames)
    // Long-tail names are dropped unless they are also in the override set. For example, active
    // {a,b,c}, long-tail {b,c} and override {c} give removed {b} and accepted {a,c}.
    val filteredAcceptedAbValueNames = activeAbValueNames.minus(activeLongTailAbValueNames.minus(activeLongTailAbValueNamesOverride))
    val activeAbTests = settings.abValues.values.filter { it.name in filteredAcceptedAbValueNames }.toSet()
    val settingsWithLanguage =
      if (language != null && settings.language.locale != language.locale) settings.copy(language = language) else settings
    val settingsWithOverrides =
      if (currency != null && settingsWithLanguage.currency.code != currency.code) settingsWithLanguage.copy(currency = currency) else settingsWithLanguage
    return Environment(
      userAgent = userAgent,
      settings = settingsWithOverrides,
      activeAbTests = activeAbTests,
      longTailAbValueNames = activeLongTailAbValueNames,
      authToken = authToken,
      isFromEu = deviceRegionResolver.isFromEu(),
    )
  }

  override suspend fun getConfigSnapshot(): EnvironmentSessionInput {
    return EnvironmentSessionInput(
      baseUrl = baseUrl,
      authToken = authToken,
      userAgent = userAgent,
      languageLocale = language?.locale,
      currencyCode = currency?.code,
      cookies = httpCookieFactory.select(EnvironmentHttpCookieFactoryInput(
        baseUrl =  baseUrl,
        cookies = CookieCollection(0L, emptyMap()),
      )),
    )
  }
}
