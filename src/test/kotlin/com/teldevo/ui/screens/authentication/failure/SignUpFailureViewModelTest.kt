/*
 * Drives SignUpFailureViewModel against a real AppTracker. Tracker events and route events go into
 * one list, so the assertions can check the order across both streams. Both subscriptions are made
 * in init, before any test method touches the view model. JUnit builds a new instance for each
 * test, so the list always starts empty.
 */
package com.teldevo.ui.screens.authentication.failure

import app.auth.navigation.OpenEmailSignUpRoute
import app.storage.DefaultPreferences
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking2.AppTracker
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.serialization.json.Json
import navigation.routes.BackRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpFailureViewModelTest {

    /**
     * The tracker is built on real preferences from the Robolectric application, so its events
     * come from the real tracking path.
     */
    private val tracker = AppTracker(DefaultPreferences(RuntimeEnvironment.getApplication()), Json { })
    private val viewModel = SignUpFailureViewModel(tracker)
    private val seen = mutableListOf<Any>()

    init {
        tracker.observe().subscribe { seen.add(it) }
        viewModel.getRouteEvents().subscribe { seen.add(it) }
    }

    @Test
    fun resendTracksThenOpensEmailSignUpThenCloses() {
        // A back-button click is expected to emit exactly three items in order: a structured event
        // on the sign-up failure screen labelled resend_login_link, then OpenEmailSignUpRoute,
        // then a BackRoute.
        viewModel.onBackButtonClick()

        assertEquals(3, seen.size)
        val event = seen[0] as Tracker.Event
        assertEquals(InternalEvent.STRUCTURED_EVENT, event.event)
        assertEquals(TrackingScreen.SIGN_UP_FAILURE, event.screen)
        assertEquals("resend_login_link", event.params.params[EventParam.LABEL.value])
        assertEquals(OpenEmailSignUpRoute(), seen[1])
        assertTrue(seen[2] is BackRoute)
    }

    @Test
    fun backPressIsHandledByGoingBack() {
        // A true result means the press was handled. Exactly one item, a BackRoute, should follow,
        // with no tracking event.
        assertTrue(viewModel.onBackPressed())

        assertEquals(1, seen.size)
        assertTrue(seen[0] is BackRoute)
    }
}
