/*
 * Sets up AppsFlyer attribution and forwards deep link strings to a caller-supplied callback.
 * Links can come from two sources: the conversion-data listener, which reacts only on first
 * launch, and the deep-link subscription. The two share one BooleanRef flag. After either source
 * delivers a link, the next first-launch conversion link or deferred subscription link is dropped
 * once, and the flag is reset. start is separate and only starts the SDK session with the same dev
 * key.
 */
package app.module

import android.content.Context
import app.di.AppConfig
import app.errors2.HtgErrorUtils
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.teldevo.logging.AppErrorCategory
import kotlin.jvm.internal.Ref

class AppsFlyerInitializer(private val localConfig: AppConfig) {

    fun initAttribution(context: Context, deeplinkCallback: (String) -> Unit) {
        // Set to true right after a link is delivered. It is checked and cleared by whichever
        // callback runs next, so a duplicate is skipped only once.
        val isDeeplinkConsumed = Ref.BooleanRef()

        AppsFlyerLib.getInstance().init(localConfig.appsFlyerDevKey,
            object : AppsFlyerConversionListener {

                override fun onConversionDataSuccess(conversionDataMap: MutableMap<String, Any>) {
                    val isFirstLaunch = conversionDataMap["is_first_launch"] as? Boolean ?: false
                    // deep_link_value wins and af_dp is read only when that key is absent or not a
                    // String. So deep_link_value = "" with af_dp set still falls through to
                    // buildFortuneDeepLink, because the empty string fails takeIf.
                    val deepLinkValue = (conversionDataMap["deep_link_value"] as? String
                        ?: conversionDataMap["af_dp"] as? String)
                        ?.takeIf { it.isNotEmpty() }
                        ?: buildFortuneDeepLink(conversionDataMap)
                    // A missing or non-Boolean is_first_launch counts as false, so later launches
                    // never deliver from here.
                    if (isFirstLaunch && deepLinkValue.isNullOrEmpty().not()) {
                        // The subscription already delivered a link, so this one is dropped and
                        // the flag cleared. A third arrival would pass again.
                        if (isDeeplinkConsumed.element) {
                            isDeeplinkConsumed.element = false
                            return
                        }
                        isDeeplinkConsumed.element = true
                        // The non-null assertion relies on the isNullOrEmpty check above.
                        deeplinkCallback(deepLinkValue!!)
                    }
                }

                override fun onConversionDataFail(errorMessage: String) = Unit

                override fun onAppOpenAttribution(data: MutableMap<String, String>) = Unit

                override fun onAttributionFailure(errorMessage: String) = Unit
            }, context)

        AppsFlyerLib.getInstance().addPushNotificationDeepLinkPath("af_push_link")
        AppsFlyerLib.getInstance().setDebugLog(false)
        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->

            deepLinkResult.error?.let { error ->
                when (error) {
                    // Timeouts and network errors are ignored silently, and all other error kinds
                    // are logged under the deeplink category. Any error ends handling without
                    // calling the callback.
                    DeepLinkResult.Error.TIMEOUT,
                    DeepLinkResult.Error.NETWORK,
                    -> Unit
                    else -> HtgErrorUtils.logThrowable(
                        IllegalStateException("AppsFlyer onDeepLinking error: ${error.name}"),
                        AppErrorCategory.deeplink,
                    )
                }
                return@subscribeForDeepLink
            }
            // Reading deepLinkValue is guarded: an exception is logged and the result is dropped.
            val deepLinkValue = try {
                deepLinkResult.deepLink?.deepLinkValue
            } catch (e: Exception) {
                HtgErrorUtils.logThrowable(e, AppErrorCategory.deeplink)
                return@subscribeForDeepLink
            }
            if (deepLinkValue.isNullOrEmpty()) return@subscribeForDeepLink
            // A deferred deep link is skipped once if the conversion callback already delivered one
            if (deepLinkResult.deepLink?.isDeferred == true && isDeeplinkConsumed.element) {
                isDeeplinkConsumed.element = false
                return@subscribeForDeepLink
            }
            // Non-deferred links always pass and also arm the flag, so a following first-launch
            // conversion link is skipped.
            isDeeplinkConsumed.element = true
            deeplinkCallback(deepLinkValue)
        }

        AppsFlyerLib.getInstance().setAppInviteOneLink(localConfig.appsflyerOneLinkId)
    }

    private fun buildFortuneDeepLink(data: Map<String, Any>): String? {
        val isFortuneCampaign = data["media_source"] == "googleadwords_int" &&
                data["af_adset_id"] == "160120416437" &&
                data["af_c_id"] == "21101389114"
        return if (isFortuneCampaign) "${localConfig.deepLinkSchema}://fortune" else null
    }

    fun start(context: Context) {
        AppsFlyerLib.getInstance().start(context, localConfig.appsFlyerDevKey)
    }

    companion object
}
