/*
 * Switches the environment to a country by fetching that country's settings and copying its urls
 * and remote settings in. If the response's locale or market differs from the requested country,
 * it logs an API-response error and returns the environment unchanged.
 */
package app.environment2

import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.settings.Country
import app.settings.SuspendingRequestHandler
import com.teldevo.sdk.model.environment.EnvironmentError
import responses.HttpClient

class SetCountryCommand(
    private val country: Country,
    private val session: HttpClient,
    private val settingsApi: SuspendingRequestHandler
) : StateReducer {
    override suspend fun reduce(environment: Environment): Environment {
        // Suspends on the network fetch. Nothing here catches a thrown exception, so it propagates
        // out of reduce.
        val settings = settingsApi.fetchEnvironment(country.locale, session)
        return when {
            // Locale is checked before market, so a response wrong on both logs only the locale
            // error.
            settings.country.locale != country.locale -> {
                val error = EnvironmentError(
                    subcategory = EnvironmentErrorCode.apiResponse(),
                    message = "settings country locale do not match input country locale"
                )
                Logger.logError(LogLevel.ERROR, error)
                environment
            }
            settings.country.market != country.market -> {
                val error = EnvironmentError(
                    subcategory = EnvironmentErrorCode.apiResponse(),
                    message = "settings country market do not match input country market"
                )
                Logger.logError(LogLevel.ERROR, error)
                environment
            }
            else -> {
                // Language, currency and cookies are kept. Country is set to the requested value,
                // which at this point matches the fetched one on locale and market.
                val newSettings = environment.settings.copy(
                    urls = settings.urls,
                    country = country,
                    remoteSettings = settings.remoteSettings
                )
                environment.copy(settings = newSettings)
            }
        }
    }
}
