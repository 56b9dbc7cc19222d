/*
 * Wraps another settings handler. When the fetched settings include an lyp URL, it returns a copy
 * with a campaign value added to that URL for the client; otherwise it returns the settings
 * unchanged.
 */
package app.environment2

import app.data2.Client
import app.data2.Locale2
import app.data2.addCampaignUrl
import responses.HttpClient
import app.settings.Settings
import app.settings.SuspendingRequestHandler

internal class ExtendedEnvironmentApi(
  private val client: Client,
  private val api: SuspendingRequestHandler,
) : SuspendingRequestHandler {

  override suspend fun fetchEnvironment(locale: Locale2?, httpClient: HttpClient): Settings {
    val environment = api.fetchEnvironment(locale = locale, httpClient = httpClient)
    val lypUrl = environment.urls.lypUrl ?: return environment
    return environment.copy(
      urls = environment.urls.copy(
        lypUrl = lypUrl.addCampaignUrl(value = "lyp/lyp", client = client)
      )
    )
  }
}
