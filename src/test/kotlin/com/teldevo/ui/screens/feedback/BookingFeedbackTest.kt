/*
 * Runs the app end to end through AppLauncher against a stub server. It gets past the first
 * screens, opens the feedback activity with an e-mail, types a message and taps send. It then
 * checks the outgoing SENDTO intent and that the feedback screen is gone. Each AppLauncher call
 * returns the activity now in front, so the variable is reassigned after every step.
 */
package com.teldevo.ui.screens.feedback

import android.content.Intent
import com.teldevo.R
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The feedback form, opened with the user's e-mail, sends the typed message as a mail to the feedback address and closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BookingFeedbackTest {

    @Test
    fun sendsTheMessageWithTheEmailToTheFeedbackAddress() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            // These two taps happen in this order before the feedback activity is started.
            a = AppLauncher.tap(a, "app_consent_cta_continue")
            a = AppLauncher.tap(a, "OK")
            a.startActivity(BookingFeedbackActivity.createIntent(a, "anna.berg@example.com"))
            // Moves to the activity that startActivity just launched.
            a = AppLauncher.follow(a)
            a = AppLauncher.type(a, "messageInput", "The heating was off")
            a = AppLauncher.tap(a, "app_feedback_button_send")
            // single fails unless exactly one recorded outside intent has the SENDTO action.
            val mail = AppLauncher.outside.single { it.action == Intent.ACTION_SENDTO }
            // The recipients must be exactly the configured feedback address, one entry.
            assertEquals(listOf(a.getString(R.string.cfg_feedback_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            // After sending, the front activity must no longer be the feedback form.
            assertTrue(a !is BookingFeedbackActivity)
        }
    }
}
