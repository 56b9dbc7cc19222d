package com.teldevo.launch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import app.main.MainTabsFragment
import com.teldevo.R
import com.teldevo.bottomnav.BottomNavigationView
import com.teldevo.feature.conversation.ConversationFragment
import com.teldevo.stub.StubServer
import orders.OrdersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The program's start, as the start command runs it: launcher activity with a deep link, consent landing, main tabs, a tab request, a booking's link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @Test
    fun freshStartShowsConsentThenTabsWhereDeepLinkAndTabRequestLead() {
        StubServer().start().use { server ->
            val activity = AppLauncher.start(server, deepLink = "app://conversation")
            assertTrue(AppLauncher.dump(activity.window.decorView).contains("app_consent_cta_continue"))
            assertTrue(shown(activity).none { it is MainTabsFragment })

            // After the consent the main tabs show, and the deep link (handled once loaded) opens the AI conversation tab.
            assertSame(activity, AppLauncher.tap(activity, "app_consent_cta_continue"))
            val tabs = shown(activity).filterIsInstance<MainTabsFragment>().single()
            assertTrue(shown(activity).any { it is ConversationFragment })
            assertEquals(2, tabs.requireView().findViewById<BottomNavigationView>(R.id.tfBottomNavigation).currentItemPosition)

            // A tab request (e.g. from a notification) reaching the running app.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent("open_tab_action").putExtra("requested_tab", "OrdersTab"))
            AppLauncher.settle()
            assertTrue(shown(activity).any { it is OrdersFragment })

            // A booking's web link (as from an e-mail) reaching the running app: the bookings tab, then the order over it.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rentals.example/user/bookings/123")))
            AppLauncher.settle()
            val order = AppLauncher.follow(activity)
            assertTrue(shown(order).any { it.javaClass.simpleName == "OrderFragment" })
        }
    }

    private fun shown(activity: Activity): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> =
            if (!f.isVisible) emptyList() else listOf(f) + f.childFragmentManager.fragments.flatMap(::walk)
        return (activity as FragmentActivity).supportFragmentManager.fragments.flatMap(::walk)
    }
}
