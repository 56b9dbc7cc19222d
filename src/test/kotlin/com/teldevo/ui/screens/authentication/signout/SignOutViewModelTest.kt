/*
 * Builds SignOutViewModel on two JDK interface proxies. The session proxy answers only
 * observeChanges, returning a PublishSubject the test feeds by hand. The tracker proxy throws on
 * any method. Other session methods also throw, so the view model can rely on nothing but the
 * change stream here.
 */
package com.teldevo.ui.screens.authentication.signout

import app.di.UserSession
import app.tracking.Tracker
import io.reactivex.subjects.PublishSubject
import navigation.routes.BackRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The session-expired screen stays until the user signs in again, then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignOutViewModelTest {
    @Test
    fun onlyASignInClosesTheScreen() {
        val events = PublishSubject.create<UserSession.SessionEvent>()
        val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, method, _ ->
            if (method.name == "observeChanges") events else throw UnsupportedOperationException(method.name)
        } as UserSession
        val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as Tracker
        // The route stream is subscribed through a TestObserver before any session event is
        // pushed.
        val routes = SignOutViewModel(tracker, session).getRouteEvents().test()

        events.onNext(UserSession.SessionEvent.SIGN_OUT)
        events.onNext(UserSession.SessionEvent.EMAIL_CHANGED)
        // Sign-out and email-change events must produce no route at all.
        routes.assertNoValues()
        events.onNext(UserSession.SessionEvent.SIGN_IN)
        // single() also requires that the sign-in produced exactly one route, and that route must
        // be a BackRoute.
        assertEquals(BackRoute::class.java, routes.values().single().javaClass)
    }
}
