package com.teldevo.deeplink

import android.net.Uri
import android.os.Looper
import app.deeplink.market.DeepLink
import app.deeplink.market.DeepLinkRouter
import app.base2.Route
import com.teldevo.MainApplication
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import core.ActivityRef
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Each handler of DeepLinkRouter's chain, as the app builds it, takes its link and gives its route. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkRouterTest {
    @Test
    fun eachHandlerTakesItsLink() {
        // FortuneLottery and KomootVoucher on (the settings' flags), as for the users who get those links.
        System.setProperty("stub.settings", "app_1707999451109=true,app_1706708336777=true")
        try {
            StubServer().start().use { server ->
                val activity = AppLauncher.tap(AppLauncher.start(server), "app_consent_cta_continue") as ActivityRef
                val component = MainApplication.requireAppComponent()
                val provider = component.javaClass.getDeclaredField("deepLinkRouterProvider").apply { isAccessible = true }.get(component)
                val router = provider.javaClass.getMethod("get").apply { isAccessible = true }.invoke(provider) as DeepLinkRouter

                // The routes a link gives (their class names), or the error it ends with.
                fun routes(link: String): String {
                    val observer = router.resolve(activity, DeepLink(Uri.parse(link), null)).test()
                    repeat(500) { if (!observer.isTerminated) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
                    return observer.values().joinToString(",") { it.javaClass.simpleName + if (it is Route) "" else "(not a Route)" } + (observer.errors().firstOrNull()?.let { "!" + it.javaClass.simpleName } ?: "")
                }

                // Each link and the routes its handler gives (the handler's name in the comment); DeepLinkHandler starts them.
                val expected = linkedMapOf(
                    "https://teldevo.onelink.me/abc" to "", // OneLinkDeepLinkResolver: AppsFlyer's link, consumed
                    "teldevo://checkout/thankyou?orderId=42" to "LorroRixFragmentFactory", // ThankYouDeepLinkHandler
                    "teldevo://checkout/thankyou?errorMsgId=E17" to "PaymentErrorSheetFactory", // ThankYouDeepLinkHandler
                    "referral://web?uref=abc" to "ShowSignUpInfoDialog", // RewardsDeepLinkResolver (a guest signs up first)
                    "teldevo://rewards" to "VouchersDestination", // RewardsPageDeepLinkResolver
                    "teldevo://rewards/invite" to "InviteFriendsDestination", // RewardsPageDeepLinkResolver
                    "teldevo://externalvoucher/komoot" to "", // ExternalVoucherHandler: claims the voucher
                    "teldevo://url?v=teldevo%3A%2F%2Fconversation" to "ConversationTabNavigation", // WrappedUrlDeepLinkHandler
                    "teldevo://fortune" to "DialogNavigator", // FortuneDeepLinkHandler: a guest's sign-in sheet
                    "https://www.rentals.example/account/callback/email?token=bad" to "ShowSignUpFailureRoute", // SignUpDeepLinkHandler
                    "teldevo://signup" to "ShowSignUpInfoDialog", // SignupDeepLinkResolver
                    "teldevo://review/booking/123" to "OpenHelpCenterAction", // BookingReviewDeepLinkHandler (no review due)
                    "teldevo://story/abc123" to "StoryScreenFragment", // StoryDeepLinkResolver
                    "teldevo://settings/notification/optin" to "NotificationPermissionAction", // NotificationSettingsDeepLinkHandler
                    "teldevo://settings/notification" to "NotificationSettingsOpener", // NotificationsDeepLinkHandler
                    "teldevo://conversation" to "ConversationTabNavigation", // ConversationDeepLinkResolver
                    "teldevo://location/optin" to "NotificationPermissionAction", // LocationOptInHandler
                    "teldevo://user/bookings/123" to "MainActivityRoute", // SchemeRewriteHandler, then BookingDeepLinkHandler
                    "https://www.rentals.example/user/bookings/123" to "MainActivityRoute", // BookingDeepLinkHandler
                    "https://www.rentals.example/search/56a734605eeb5" to "OpenSearchRoute", // SearchDeepLinkResolver
                    "https://www.rentals.example/map?location=56a734605eeb5" to "OpenSearchRoute,MapScreenDelegate", // SearchDeepLinkResolver
                    "https://www.rentals.example/?location=56a734605eeb5" to "OpenSearchRoute", // MainApiDeepLinkResolver, then the second SearchDeepLinkResolver
                    "https://www.rentals.example/frontdoor" to "MainActivityNavigation", // FrontdoorDeepLinkHandler (the resolve API's page group)
                    "https://play.google.com/store/apps/details?id=com.teldevo" to "", // PlayStoreDeepLinkHandler: consumed
                    "https://www.rentals.example/about" to "OpenBrowserAction", // CustomTabDeepLinkResolver
                    "teldevo://about" to "OpenBrowserAction", // SchemeRewriteHandler: the site's page, then CustomTabDeepLinkResolver
                    "other://nowhere" to "", // UnresolvedDeepLinkResolver: logged
                )
                assertEquals(expected, expected.mapValues { (link, _) -> routes(link) })
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }
}
