package app.environment2

import app.cache.CacheDao
import app.data2.Locale2
import responses.ApiResult
import responses.HttpClient
import responses.JsonResponse
import app.settings.SettingsFetcher

public class CacheSettingsRepository(private val cacheDao: CacheDao) : SettingsFetcher() {

  override suspend fun requestSettings(locale: Locale2?, httpClient: HttpClient?): ApiResult {
    val environmentResponse = super.requestSettings(locale, httpClient)
    // Only JsonResponse results are cached. Every result is returned unchanged either way.
    if (environmentResponse is JsonResponse) {
      cacheDao.subscribe(key = "settings", value = environmentResponse.value)
    }
    return environmentResponse
  }

  public companion object
}
