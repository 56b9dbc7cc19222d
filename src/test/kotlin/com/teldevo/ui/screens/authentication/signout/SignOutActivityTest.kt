package com.teldevo.ui.screens.authentication.signout

import android.content.Context
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 53: a call made with an expired session token (401) signs the user out and opens the session-expired screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignOutActivityTest {
    @Test
    fun callWithExpiredSessionSignsOutAndShowsSignOutScreen() {
        System.setProperty("stub.session", "3")
        try {
            StubServer().start().use { server ->
                var activity = AppLauncher.tap(AppLauncher.start(server), "app_consent_cta_continue")
                // Signed in through the mailed link, as the user does from the mail.
                OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "account/auth/email")
                    .post(FormBody.Builder().add("email", "anna.berg@example.com").build()).build()).execute().close()
                activity = AppLauncher.open(activity, server.lastLinkTo("anna.berg@example.com")!!)
                val session = activity.getSharedPreferences("session", Context.MODE_PRIVATE)
                assertNotNull(session.getString("token", null))

                Thread.sleep(4000)
                activity = AppLauncher.tap(activity, "app_tab_bar_booking_title")

                assertTrue(activity is SignOutActivity)
                assertNull(session.getString("token", null))
            }
        } finally {
            System.clearProperty("stub.session")
        }
    }
}
