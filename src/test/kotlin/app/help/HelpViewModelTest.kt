/*
 * Drives HelpViewModel with hand-made collaborators. The Tracker proxy answers beginScreen and
 * trackEvent with TrackingParams builders that report to a recording sink. The settings answer
 * only getFaqUrl. The UriArgs factory records each request and returns one fixed Route.
 * openHelpCenter must record a single request for the FAQ URL, emit that same route, and send a
 * screen view followed by the tap event. The second test saves a freshly initialized model's state
 * and reads back its step key.
 */
package app.help

import android.os.Bundle
import app.args.UriArgs
import app.base2.Route
import app.format.EnvironmentSettings
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.shared.common.tracking.TrackingScreen
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Help flow: choosing the help centre in a help step (ContactOption.HELP_CENTER, handled by
 * HelpActivity) opens the market's help-centre page in a custom tab. EnvironmentSettings.faqUrl
 * is that page (MarketSettingsRepository: the settings' faqUrl). The FAQ screen view and the
 * help_center tap are tracked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HelpViewModelTest {

    /**
     * Every event the sink receives, in send order, with its screen and params.
     */
    private val sent = mutableListOf<Triple<InternalEvent, TrackingScreen, TrackingParams>>()

    private val sink = object : TrackingSink {
        override fun dispatch(tracks: List<UserAttribute>) = Unit
        override fun setUserId(userId: String) = Unit
        override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
            sent += Triple(event, screen, params)
        }
    }

    /**
     * beginScreen builds with STRUCTURED_EVENT and its screen argument, while trackEvent uses its
     * own event and screen. Any other Tracker call throws AssertionError.
     */
    private val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, args ->
        when (method.name) {
            "beginScreen" -> TrackingParams.Builder(sink, InternalEvent.STRUCTURED_EVENT, args[0] as TrackingScreen)
            "trackEvent" -> TrackingParams.Builder(sink, args[0] as InternalEvent, args[1] as TrackingScreen)
            else -> throw AssertionError("unexpected ${method.name}")
        }
    } as Tracker

    /**
     * The require fails on any settings call other than getFaqUrl.
     */
    private val settings = Proxy.newProxyInstance(
        EnvironmentSettings::class.java.classLoader, arrayOf(EnvironmentSettings::class.java)
    ) { _, method, _ ->
        require(method.name == "getFaqUrl") { "unexpected ${method.name}" }
        "https://www.rentals.example/faq"
    } as EnvironmentSettings

    /**
     * Every call on this route proxy returns null. The test only checks its identity.
     */
    private val customTab = Proxy.newProxyInstance(Route::class.java.classLoader, arrayOf(Route::class.java)) { _, _, _ -> null } as Route
    private val opened = mutableListOf<UriArgs.Args>()
    /**
     * Records each request and returns the same route, so the route the model emits can be checked
     * with assertSame.
     */
    private val customTabs = object : UriArgs {
        override fun create(args: UriArgs.Args): Route {
            opened += args
            return customTab
        }
    }

    @Test
    fun helpCentreOpensTheMarketsHelpPageInACustomTab() {
        val viewModel = HelpViewModel(tracker, "javaClass", "profile", settings, customTabs)
        // Subscribing before openHelpCenter is what lets the route event be captured.
        val routes = viewModel.getRouteEvents().test()

        viewModel.openHelpCenter()

        assertEquals(listOf("https://www.rentals.example/faq"), opened.map { it.uriString })
        assertSame(customTab, routes.values().single())
        // Destructuring needs at least two sent events. The screen view comes first and the tap
        // second.
        val (screenView, tap) = sent
        assertEquals(InternalEvent.SCREEN_VIEW to TrackingScreen.FAQ, screenView.first to screenView.second)
        // The tap's category, action and label are read from the params recorded for the second
        // event.
        assertEquals("offer_help", tap.third.getParam(EventParam.CATEGORY))
        assertEquals("tap", tap.third.getParam(EventParam.ACTION))
        assertEquals("help_center", tap.third.getParam(EventParam.LABEL))
    }

    @Test
    fun freshScreenSavesItsInitialStep() {
        val viewModel = HelpViewModel(tracker, "javaClass", "profile", settings, customTabs)
        // A null argument initializes the model as a fresh screen with no saved state.
        viewModel.initialize(null)
        val state = Bundle()

        viewModel.onSaveInstanceState(state)

        // The saved step is the second constructor argument, stored under state_current_step.
        assertEquals("javaClass", state.getString("state_current_step"))
    }
}
