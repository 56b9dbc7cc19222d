/*
 * Builds WelcomePickupsRouteFactory around a recording UriArgs and a WelcomePickupsUrlGenerator
 * that reads the language from stubbed settings. Each case creates a route for check-in args and
 * parses the one URI handed to the custom-tabs factory. The route is only created, never run, so
 * the test reads the Args captured while create was building it. The click-id generator is set to
 * length six, which fixes the shape that the first test checks.
 */
package navigation.routes2

import android.net.Uri
import app.args.ProviderCheckInNav
import app.args.UriArgs
import app.base2.Route
import app.environment2.ClickIdGenerator
import app.format.EnvironmentSettings
import app.settings.ClickIdLengthCollection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Calendar

/**
 * Airport transfers: the booking's "book a transfer" opens the partner's page in a custom
 * tab, in the app's language, with the check-in as pickup_date (MM/dd/yyyy), a click id for the
 * provider and the campaign tag; the date and click id are left out when the booking has none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WelcomePickupsRouteFactoryTest {

    /**
     * Records each Args given to customTabs, in order. JUnit makes a new test instance for each
     * method, so the list starts empty in every test.
     */
    private val opened = mutableListOf<UriArgs.Args>()
    private val customTabs = object : UriArgs {
        override fun create(args: UriArgs.Args): Route {
            opened += args
            // A real CustomTabsLaunchAction is returned over a stub that throws on any use, so the
            // route can be built but would fail if launched.
            return app.browser2.CustomTabsLaunchAction(stub(), null, args)
        }
    }

    /**
     * reified makes T's interface class available at run time. Each answer pairs a method name
     * with its return value, whatever the arguments. hashCode, equals and toString get
     * identity-based answers so the proxy can be stored or printed. Every other method throws.
     */
    private inline fun <reified T> stub(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when {
                // Named answers are checked first, so they can override the Object methods, and an
                // answer of null returns null.
                method.name in byName -> byName[method.name]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "toString" -> T::class.java.simpleName
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T
    }

    /**
     * Each call builds a fresh factory and generator, and the result is the single URI recorded
     * for that call.
     */
    private fun open(language: String, args: ProviderCheckInNav.ProviderCheckInArgs): Uri {
        // Only getLanguage is answered, so the generator fails if it reads any other setting.
        val settings = stub<EnvironmentSettings>("getLanguage" to language)
        val factory: ProviderCheckInNav = WelcomePickupsRouteFactory(
            customTabs,
            WelcomePickupsUrlGenerator(settings, ClickIdGenerator(ClickIdLengthCollection(6, emptyMap())))
        )
        // The returned route is thrown away; only what create passed to customTabs matters.
        factory.create(args)
        // single() throws when create has opened no URI or more than one.
        return Uri.parse(opened.single().uriString)
    }

    @Test
    fun opensPartnerPageWithPickupDateClickIdAndCampaign() {
        // clear() resets every field, milliseconds included, so only the given date and the 15:00
        // time are left, in the default zone.
        val checkIn = Calendar.getInstance().apply { clear(); set(2027, Calendar.MARCH, 14, 15, 0) }.time

        // "de_DE" shows up as the "de" path segment.
        val uri = open("de_DE", ProviderCheckInNav.ProviderCheckInArgs(checkIn, "Hotel Partner"))

        assertEquals("https", uri.scheme)
        assertEquals("www.book-online-transfers.com", uri.host)
        assertEquals(listOf("de", "welcome-airport-taxi"), uri.pathSegments)
        assertEquals("03/14/2027", uri.getQueryParameter("pickup_date"))
        // The click id is random, so only its shape is checked.
        assertTrue(uri.getQueryParameter("click_id")!!.matches(Regex("[A-Z0-9]{6}")))
        assertEquals("app_htg_wp", uri.getQueryParameter("utm_campaign"))
    }

    @Test
    fun bookingWithoutDateOrProviderAndUnparsableLanguageGivesEnglishPageWithCampaignOnly() {
        // fromOrder(null) gives args with no check-in and no provider, and a language without a
        // region ends up on the "en" page.
        val uri = open("de", ProviderCheckInNav.ProviderCheckInArgs.fromOrder(null))

        assertEquals(listOf("en", "welcome-airport-taxi"), uri.pathSegments)
        assertNull(uri.getQueryParameter("pickup_date"))
        assertNull(uri.getQueryParameter("click_id"))
        // Comparing the whole name set shows that the missing values are left out, not sent empty.
        assertEquals(setOf("utm_campaign"), uri.queryParameterNames)
    }
}
