/*
 * Holds the app's settings, read from Android string and integer resources, together with a web
 * service base URL that a value in the local config store can replace. webServiceBaseUrl and
 * getLocalizedUrl both try that stored value first. getLocalizedUrl then tries the per-locale host
 * table in LocaleUrls, and then the resource base URL. supportsLocale checks only whether a locale
 * has an entry in that table.
 */
package app.di

import android.content.Context
import app.config.LocaleUrls
import com.teldevo.R

/**
 * Every resource value is read once, at construction. A missing resource fails construction, and the
 * context is not kept; the base URL override is read from the local config store on every use.
 */
class AppConfig(context: Context) {

    /**
     * A base URL set in the local config store ("local_config_provider", the app's store of local
     * config values) under the resource's name replaces the resource and every per-locale host, so
     * the app can be pointed at another backend. Blank counts as unset.
     */
    private val localConfigStore = context.getSharedPreferences(LOCAL_CONFIG_STORE, Context.MODE_PRIVATE)

    /**
     * Read on every use, so a value written after construction applies from then on.
     */
    private val webServiceBaseUrlOverride: String?
        get() = localConfigStore.getString(KEY_WEB_SERVICE_BASE_URL, null)?.takeUnless { it.isBlank() }

    /**
     * Used only when the local config store holds no usable base URL.
     */
    private val resourceWebServiceBaseUrl: String = context.getString(R.string.cfg_web_service_base_url)

    /**
     * Example: if the store holds " ", takeUnless drops the blank value, so the resource URL is
     * returned.
     */
    val webServiceBaseUrl: String
        get() = webServiceBaseUrlOverride ?: resourceWebServiceBaseUrl

    val appsFlyerDevKey: String = context.getString(R.string.apps_flyer_dev_key)

    val brazeApiKey: String = context.getString(R.string.braze_api_key)

    val brazeServerEndpoint: String = context.getString(R.string.braze_server_endpoint)

    val firebaseSenderId: String = context.getString(R.string.firebase_sender_id)

    val snowplowAppId: String = context.resources.getString(R.string.snowplow_app_id)

    val campaignParam: String = context.resources.getString(R.string.campaign_param)

    val sdkCampaignId: String = context.resources.getString(R.string.sdk_campaign_id)

    val userAgentFormat: String = context.resources.getString(R.string.user_agent_format)

    val sdkClientName: String = context.resources.getString(R.string.sdk_client_name)

    val deepLinkSchema: String = context.resources.getString(R.string.deep_link_schema)

    val defaultLegalUrlPath: String = context.resources.getString(R.string.default_legal_url_path)

    val defaultTermsUrlPath: String = context.resources.getString(R.string.default_terms_url_path)

    val defaultPrivacyUrlPath: String = context.resources.getString(R.string.default_privacy_url_path)

    val defaultFaqUrlPath: String = context.resources.getString(R.string.default_faq_url_path)

    val connectionTimeoutSec: Int = context.resources.getInteger(R.integer.cfg_connection_timeout_sec)

    val requestTimeoutSec: Int = context.resources.getInteger(R.integer.cfg_request_timeout_sec)

    val recentSearchesCapacity: Int = context.resources.getInteger(R.integer.cfg_recent_searches_capacity)

    val recentSearchesInFdSize: Int = context.resources.getInteger(R.integer.cfg_recent_searches_in_fd_size)

    val recentViewedOffersCapacity: Int = context.resources.getInteger(R.integer.cfg_recent_viewed_offers_capacity)

    val recentViewedOffersVisibleSize: Int = context.resources.getInteger(R.integer.cfg_recent_viewed_offers_visible_size)

    val pricePollingMaxRequestCount: Int = context.resources.getInteger(R.integer.cfg_price_polling_max_request_count)

    val searchListRatingViewPosition: Int = context.resources.getInteger(R.integer.cfg_search_list_rating_view_position)

    val searchListImpressionDelayMillis: Int = context.resources.getInteger(R.integer.cfg_search_list_impression_delay_millis)

    val ratingViewSilenceInHours: Int = context.resources.getInteger(R.integer.cfg_rating_view_silence_in_hours)

    val signUpPromotionSilenceInHours: Int = context.resources.getInteger(R.integer.cfg_sign_up_promotion_silence_in_hours)

    /**
     * Read from an integer resource and only then widened, so the configured value must fit in an
     * Int.
     */
    val pricePollingIntervalMillis: Long = context.resources.getInteger(R.integer.cfg_price_polling_interval_millis).toLong()

    val inlineVisibleOfferInScreen: Double = context.resources.getString(R.string.inline_visible_offer_in_screen).toDouble()

    val signupPromotionCardSilenceInHours = context.resources.getInteger(R.integer.cfg_signup_promotion_card_silence_in_hours)

    val updatePromotionCardSilenceInHours = context.resources.getInteger(R.integer.cfg_update_promotion_card_silence_in_hours)

    /**
     * Inferred as Int, so the configured size cannot go above 2,147,483,647 bytes.
     */
    val imageCacheSizeInBytes = context.resources.getInteger(R.integer.cfg_image_cache_size_in_bytes)

    val appsflyerOneLinkId: String = context.resources.getString(R.string.appsflyer_one_link_id)

    /**
     * Returns true for any key in the table, even one whose URL is blank; getLocalizedUrl then
     * falls back to webServiceBaseUrl for that locale.
     */
    fun supportsLocale(locale: String): Boolean {
        return LocaleUrls.INSTANCE.urls.containsKey(locale)
    }

    fun getLocalizedUrl(locale: String): String {
        // A stored override wins over every per-locale host.
        webServiceBaseUrlOverride?.let { return it }
        // Example: with no override and urls["de"] = "", the blank entry is dropped and the
        // resource base URL is returned; an unknown locale takes the same path.
        return LocaleUrls.INSTANCE.urls[locale]?.takeUnless { it.isBlank() } ?: webServiceBaseUrl
    }

    /**
     * The store key has the same name as the resource it overrides.
     */
    private companion object {
        const val LOCAL_CONFIG_STORE = "local_config_provider"
        const val KEY_WEB_SERVICE_BASE_URL = "cfg_web_service_base_url"
    }
}
