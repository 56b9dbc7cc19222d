package app.models.wishlist

import android.net.Uri
import app.di.AppConfig
import app.environment2.ClickIdGenerator
import app.format.EnvironmentSettings

/**
 * Builds a url based on the market base url and appends the tracking query parameters.
 */
class TrackingUrlBuilder(
    private val environmentSettings: EnvironmentSettings,
    private val clickIdGenerator: ClickIdGenerator,
    private val localConfig: AppConfig
) {

    fun buildTrackingUri(deepLink: String, providerId: String): Uri {
        val marketBaseUrl = environmentSettings.marketUrl
        val clickId = clickIdGenerator.generateClickId(providerId)
        // An empty market url matches every deep link here, so the substring branch below never
        // runs with it.
        val sourceUri = if (deepLink.startsWith(marketBaseUrl)) {
            Uri.parse(deepLink)
        } else {
            // Drops the last character (expected trailing slash) so that "base/" + "/path" becomes
            // "base/path".
            val urlWithoutTrailingPath = marketBaseUrl.substring(0, marketBaseUrl.length - 1)
            Uri.parse(urlWithoutTrailingPath + deepLink)
        }
        // Appending keeps any same-named parameters already in the deep link, so duplicates are
        // possible.
        return sourceUri.buildUpon()
            .appendQueryParameter(PARAM_CAMPAIGN, localConfig.campaignParam)
            .appendQueryParameter(PARAM_CLICK_ID, clickId)
            .appendQueryParameter(PARAM_CURRENCY, environmentSettings.currency)
            .appendQueryParameter(PARAM_LANGUAGE, environmentSettings.language)
            .build()
    }

    companion object {
        private const val PARAM_CAMPAIGN = "campaign"
        private const val PARAM_CLICK_ID = "clickId"
        private const val PARAM_CURRENCY = "c"
        private const val PARAM_LANGUAGE = "hl"

        /**
         * Null when absent; with repeated clickId parameters the first one is returned.
         */
        fun getClickId(uri: Uri): String? {
            return uri.getQueryParameter(PARAM_CLICK_ID)
        }
    }


}
