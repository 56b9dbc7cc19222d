/*
 * Tests CustomerSupportViewModel with a proxied Tracker. Its only allowed method, beginScreen,
 * returns a real TrackingParams.Builder over a recording sink, so each tracked event lands in sent
 * with its screen and params. The support info repository proxy returns null from every call, so
 * the real launcher has no info to work with. The screen constant's screenId is mutable and shared
 * across tests, so it is reset after each one. The last test checks CustomerSupportItemBuilder's
 * day rows on its own.
 */
package com.teldevo.ui.screens.customersupport

import app.config2.SupportInfoRepository
import app.customersupport.CustomerSupportItemBuilder
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.shared.common.model.CustomerSupportInfo
import com.teldevo.shared.common.tracking.TrackingScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomerSupportViewModelTest {

    /**
     * Each event the builder sends, as screen and params, in order.
     */
    private val sent = mutableListOf<Pair<TrackingScreen, TrackingParams>>()

    private val sink = object : TrackingSink {
        override fun dispatch(tracks: List<UserAttribute>) = Unit
        override fun setUserId(userId: String) = Unit
        // The only sink method whose calls the tests read; dispatch and setUserId do nothing.
        override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
            sent += screen to params
        }
    }

    // Only beginScreen is used by the view model; it hands out the real builder.
    private val tracker = Proxy.newProxyInstance(
        Tracker::class.java.classLoader, arrayOf(Tracker::class.java)
    ) { _, method, args ->
        require(method.name == "beginScreen") { "unexpected ${method.name}" }
        // Expects beginScreen's first argument to be the TrackingScreen; the builder sends
        // structured events to the recording sink.
        TrackingParams.Builder(sink, InternalEvent.STRUCTURED_EVENT, args[0] as TrackingScreen)
    } as Tracker

    // No support info is available, so the real launcher does nothing.
    private val noInfo = Proxy.newProxyInstance(
        SupportInfoRepository::class.java.classLoader, arrayOf(SupportInfoRepository::class.java)
    ) { _, _, _ -> null } as SupportInfoRepository

    /**
     * One shared constant, so a screenId written here stays for later tests unless the After
     * method clears it.
     */
    private val screen = TrackingScreen.PROVIDER_CUSTOMER_SUPPORT

    /**
     * The launcher gets nulls for its other two arguments.
     */
    private fun viewModel(items: List<Any>) =
        CustomerSupportViewModel(tracker, CustomerSupportLauncher(null, noInfo, null), items, screen)

    @After
    fun resetSharedScreenId() {
        // Clearing screenId after each test keeps one test's id out of the next, whatever order
        // they run in.
        screen.screenId = null
    }

    @Test
    fun keepsItsOwnCopyOfTheItems() {
        val items = mutableListOf<Any>("phone")
        val viewModel = viewModel(items)

        // The list is changed after construction; the view model must still show only "phone".
        items.add("email")

        assertEquals(listOf("phone"), viewModel.items)
    }

    @Test
    fun assignsTheScreenIdOnceAndKeepsAGivenOne() {
        // Cleared first, so the view model has to assign an id itself.
        screen.screenId = null
        val viewModel = viewModel(emptyList())

        val first = viewModel.trackingScreen.screenId
        assertSame(screen, viewModel.trackingScreen)
        // The id must be non-empty and stay the same on a second read.
        assertFalse(first.isNullOrEmpty())
        assertEquals(first, viewModel.trackingScreen.screenId)

        // An id set from outside must be reported as it stands, not replaced.
        screen.screenId = "given"
        assertEquals("given", viewModel.trackingScreen.screenId)
    }

    @Test
    fun contactClickIsTrackedEvenWhenLaunchDoesNothing() {
        // Tracking must happen even though the launcher has no support info to open.
        viewModel(emptyList()).onContactClicked()

        assertEquals(1, sent.size)
        val (trackedScreen, params) = sent.single()
        assertSame(screen, trackedScreen)
        // The category comes from the screen, here provider_customer_support, and the action is
        // open_customer_support.
        assertEquals("provider_customer_support", params.getParam(EventParam.CATEGORY))
        assertEquals("open_customer_support", params.getParam(EventParam.ACTION))
    }

    @Test
    fun saturdayHoursAloneAreShownForSaturdayOnly() {
        // Only a Saturday default range is given, and the exceptions list is empty.
        val saturday = CustomerSupportInfo.TimeDefault("sat", listOf(CustomerSupportInfo.TimeRange(32400, 54000)))
        val info = CustomerSupportInfo(
            listOf(CustomerSupportInfo.Contact("phone", listOf("+44 20 7946 0958"))), "Teldevo", listOf("en"),
            CustomerSupportInfo.WorkingHours(listOf(saturday), emptyList(), "Europe/London"),
        )

        // Keeps only items whose count is 7 and takes their labels.
        val dayLabels = CustomerSupportItemBuilder(info, false, Locale.UK)
            .buildItems(RuntimeEnvironment.getApplication()).filter { it.count == 7 }.map { it.label }

        // Exactly one label is expected, the short UK name of Saturday, so no other day gets a
        // row.
        assertEquals(listOf(DayOfWeek.SATURDAY.getDisplayName(TextStyle.SHORT, Locale.UK)), dayLabels)
    }
}
