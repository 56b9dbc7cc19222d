package app.prompt

import app.args.UriArgs
import app.banners.BaseCard
import app.banners.EarthWeekCard
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.di.AppConfig
import app.di.UserSession
import app.format.EnvironmentSettings
import app.tracking.Tracker

import com.teldevo.shared.common.tracking.TrackingScreen

import io.reactivex.Single

/**
 * Supplies at most one Earth Week promotion card, wrapped in an already-completed Single. The card
 * appears when the user has not silenced the promotion and the remote config maps the device
 * language to a non-blank URL. That URL is passed to the card as its language argument. language()
 * is evaluated twice per get(), once in isPromotable and once to build the card, so the remote map
 * is loaded and lowercased twice.
 */
class LocalizedCustomTabSource(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val localConfig: AppConfig,
    private val remoteConfig: DataLoader,
    private val userSession: UserSession,
    private val environmentSettings: EnvironmentSettings,
    private val openCustomTabRouteFactory: UriArgs,
) : PromotionLoader {

    /**
     * The source holds no state, so there is nothing to reset.
     */
    override fun clear() {
    }

    override fun get(): Single<Collection<BaseCard>> = Single.just(collectItems())

    private fun collectItems(): Collection<BaseCard> {
        return if (isPromotable())
            listOf(
                EarthWeekCard(
                    tracker,
                    trackingScreen,
                    localConfig.searchListImpressionDelayMillis,
                    userSession,
                    language(),
                    openCustomTabRouteFactory
                )
            )
        else listOf()
    }

    private fun language() = localizeLanguage(environmentSettings.language)

    /**
     * Looks up the Earth-Week promotion URL configured for [inputLanguage]; empty if there is none.
     */
    private fun localizeLanguage(inputLanguage: String): String {
        // The flag value is cast to a map of Strings, so the remote value must have that shape.
        val promotionMap = remoteConfig.load(FeatureFlag.EarthWeekPromotionUrl) as Map<String, String>
        // make sure every lowercase iso-code
        val lowerCasePromoMap =
            promotionMap.mapKeys { (key, _) -> key.lowercase() }
        // With {"DE" → url} and language "de", both sides lowercase to "de" and url is returned. A
        // language missing from the map, such as "fr", gives "", which makes isPromotable false.
        return lowerCasePromoMap.getOrDefault(inputLanguage.lowercase(), "")
    }

    private fun isPromotable(): Boolean =
        !userSession.isEarthWeekPromotionSilenced && language().isNotBlank()
}
