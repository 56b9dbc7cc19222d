package app.search2

import app.di.UserSession
import app.format.EnvironmentSettings
import app.network.ApiService
import app.state.UserAgent
import app.util2.BuildInfo
import com.teldevo.data.webservices.user.requests.AppInfoRequest
import java.util.Locale

/**
 * Sends the app's info with the given push token (SessionSyncer's fetchData(token)) to the backend:
 * the install id the user agent carries, the market, locale and currency of the environment, the
 * user's reference and the app version.
 */
class SearchFetcherImpl(
    private val apiService: ApiService,
    private val environmentSettings: EnvironmentSettings,
    private val userSession: UserSession,
    private val userAgent: UserAgent,
) : SearchFetcher {

    override suspend fun fetchData(string: String): Any? {
        val request = AppInfoRequest(
            AppInfoRequest.AppData(
                installId = userAgent.getUserAgent(),
                deviceToken = string,
                market = environmentSettings.marketUrl,
                locale = environmentSettings.locale.toString(),
                currency = environmentSettings.currency,
                uref = userSession.id,
                userInfo = AppInfoRequest.UserInfo(
                    os = "android",
                    version = BuildInfo.getVersionName(),
                    build = BuildInfo.getVersionCode().toString(),
                    deviceLocale = Locale.getDefault().toString(),
                ),
            )
        )
        return apiService.updateAppInfo(request)
    }
}
