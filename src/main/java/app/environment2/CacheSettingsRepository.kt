/*
 * Fetches settings through the inherited request; when the result is a JsonResponse, saves its
 * JSON object under the "settings" key before returning the same result unchanged.
 */
package app.environment2

import kotlinx.serialization.json.jsonObject
import session2.ItemLoader
import app.data2.Locale2
import responses.ApiResult
import responses.HttpClient
import responses.JsonResponse
import app.settings.SettingsFetcher

internal class CacheSettingsRepository(private val cacheDao: ItemLoader) : SettingsFetcher() {

  override suspend fun requestSettings(locale: Locale2?, httpClient: HttpClient): ApiResult {
    val environmentResponse = super.requestSettings(locale, httpClient)
    if (environmentResponse is JsonResponse) {
      cacheDao.save("settings", environmentResponse.value.jsonObject)
    }
    return environmentResponse
  }

  public companion object
}
