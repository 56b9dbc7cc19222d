/*
 * Gates every public AppsFlyer operation behind the AppsFlyer remote feature flag and connects the
 * SDK to navigation, consent and tracking. initialize pushes deep link strings from
 * AppsFlyerInitializer into a one-slot channel. The coroutine launched by startDeepLinkCollection
 * drains that channel and turns each string into an activity action. start applies consent data
 * before starting the SDK. setSharingFilter turns consent categories that are not granted into
 * partner ids passed to the SDK's sharing filter.
 */
package app.module

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import app.activity.ActivityActionViewModel
import app.config2.DataLoader
import app.config2.isConfigDisabled
import app.debugutil.FeatureFlag
import app.errors2.HtgErrorUtils
import app.format.EnvironmentSettings
import app.navigation2.ActionFactory
import app.tracking.ConsentCategory
import app.tracking.ConsentIntegrationService
import app.tracking.Tracker
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.teldevo.logging.AppErrorCategory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AppsFlyerManager(
    private val remoteConfig: DataLoader,
    private val resolveDeepLinkActivityActionFactory: ActionFactory,
    private val activityActionHandler: ActivityActionViewModel,
    private val tracker: Tracker,
    private val appsFlyerInitializer: AppsFlyerInitializer,
    private val environmentSettings: EnvironmentSettings,
) {
    /**
     * With capacity one and DROP_OLDEST, trySend never suspends. If links arrive before collection
     * starts, or faster than they are resolved, only the newest one waits.
     */
    private val deepLinkFlow: Channel<String> = Channel(1, BufferOverflow.DROP_OLDEST)

    /**
     * Failures reported by the created action are logged under the deeplink category, not thrown
     * back here.
     */
    private fun resolveDeepLink(uri: String) {
        val deeplink = Uri.parse(uri)
        activityActionHandler.postActivityAction(resolveDeepLinkActivityActionFactory.create(deeplink, true) {
            HtgErrorUtils.logThrowable(it, AppErrorCategory.deeplink)
        })
    }

    private fun applyConsent() {
        if (remoteConfig.isConfigDisabled(FeatureFlag.AppsFlyer)) return

        // EU users are reported as GDPR users granting both consents; all others as non-GDPR
        // users.
        val consent = if (environmentSettings.isFromEu()) {
            AppsFlyerConsent.forGDPRUser(
                true,
                true,
            )
        } else {
            AppsFlyerConsent.forNonGDPRUser()
        }

        AppsFlyerLib.getInstance().setConsentData(consent)
    }

    fun startDeepLinkCollection(coroutineScope: LifecycleCoroutineScope) {
        if (remoteConfig.isConfigDisabled(FeatureFlag.AppsFlyer)) return

        // Nothing shown closes the channel, so this loop ends only when the lifecycle scope is
        // cancelled. A link buffered meanwhile stays for the next collection.
        coroutineScope.launch {
            for (deepLink in deepLinkFlow) {
                resolveDeepLink(deepLink)
            }
        }
    }

    fun initialize(context: Context) {
        if (remoteConfig.isConfigDisabled(FeatureFlag.AppsFlyer)) return

        // The trySend result is ignored. An unread older link is simply replaced by the newer one.
        appsFlyerInitializer.initAttribution(context) { deepLinkFlow.trySend(it) }
        tracker.addListener(AppsFlyerTrackingListener(context, remoteConfig))
    }

    fun start(context: Context) {
        if (remoteConfig.isConfigDisabled(FeatureFlag.AppsFlyer)) return

        // Consent is set on the SDK instance before the session is started.
        applyConsent()
        appsFlyerInitializer.start(context)
    }

    fun setSharingFilter(services: List<ConsentIntegrationService>) {
        if (remoteConfig.isConfigDisabled(FeatureFlag.AppsFlyer)) return

        // Only services without granted consent are filtered. For example, denied META_ADS and
        // TIKTOK_ADS give facebook_int, tiktokglobal_int and bytedanceglobal_int.
        val collection = services
            .filterNot { it.isGranted }
            .map { it.service }
            .toPartnerIds()

        // When every service is granted, or none maps to a partner id, the SDK is still called,
        // with an empty argument list.
        if (collection.isNotEmpty()) {
            AppsFlyerLib
                .getInstance()
                .setSharingFilterForPartners(*collection.toTypedArray())
        } else {
            AppsFlyerLib
                .getInstance()
                .setSharingFilterForPartners()
        }
    }

    fun updateUninstallToken(context: Context, token: String) {
        if (remoteConfig.isConfigDisabled(FeatureFlag.AppsFlyer)) return

        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }

    /**
     * One category can map to several ids, as TIKTOK_ADS does. Unlisted categories contribute
     * nothing, and duplicate categories in the input produce duplicate ids.
     */
    private fun Collection<ConsentCategory>.toPartnerIds(): List<String> {
        return flatMap {
            when (it) {
                ConsentCategory.GOOGLE_ADS -> listOf("googleadwords_int")
                ConsentCategory.META_ADS -> listOf("facebook_int")
                ConsentCategory.CRITEO_ADS -> listOf("criteonew_int")
                ConsentCategory.MICROSOFT_ADS -> listOf("bingsearch_int")
                ConsentCategory.TIKTOK_ADS -> listOf("tiktokglobal_int", "bytedanceglobal_int")
                ConsentCategory.X_ADS -> listOf("x_int")
                ConsentCategory.RELIZ_ADS -> listOf("reliz_int")
                ConsentCategory.REMERGE_ADS -> listOf("remerge_int")
                else -> emptyList()
            }
        }
    }
}
