/*
 * Feeds HtgFirebaseMessagingService on Robolectric as Firebase would. Each test sets a stub
 * setting as a system property, starts the app against the stub server and initializes its
 * tracking providers. It then hands the service a RemoteMessage with the data keys _ab, t and a,
 * and reads the posted notification from the shadow NotificationManager. receive also checks that
 * the manifest routes MESSAGING_EVENT to this service, and that a token given to onNewToken
 * becomes Braze's registered push token.
 */
package com.teldevo.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.braze.Braze
import com.google.firebase.messaging.RemoteMessage
import com.teldevo.MainApplication
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Firebase hands the app's push messages and new tokens to HtgFirebaseMessagingService (declared for
 * MESSAGING_EVENT); the app's DI gives it BrazeIntegration, which hands a Braze push to the Braze SDK (that posts it),
 * and AppInitializer.login, which registers a new token with Braze.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HtgFirebaseMessagingServiceTest {
    @Test
    fun brazePushIsPostedAndNewTokenRegistered() {
        // Set before the stub server starts. It is cleared in finally even when an assertion
        // fails, so later tests in the same JVM do not see it.
        System.setProperty("stub.settings", "app_1612508441199=true")
        try {
            StubServer().start().use { server -> receive(server) }
        } finally {
            System.clearProperty("stub.settings")
        }
    }

    @Test
    fun brazePushTakesTheAccentColour() {
        System.setProperty("stub.settings", "app_1612508441199=true")
        try {
            StubServer().start().use { server ->
                AppLauncher.start(server)
                val app = RuntimeEnvironment.getApplication() as MainApplication
                app.trackingProvidersInteractor.initialize(app)
                // buildService(...).create().get() returns the service after its onCreate, as the
                // system would start it.
                Robolectric.buildService(HtgFirebaseMessagingService::class.java).create().get().onMessageReceived(
                    RemoteMessage.Builder("sender@fcm.googleapis.com")
                        .addData("_ab", "true").addData("t", "Last rooms").addData("a", "Homes in Paris from 55 EUR").build()
                )
                val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                // Settles the main looper at most ten times, stopping once a notification has been
                // posted.
                repeat(10) { if (notifications.allNotifications.isEmpty()) AppLauncher.settle() }
                // single() also checks that exactly one notification was posted.
                assertEquals(app.getColor(com.teldevo.R.color.accent), notifications.allNotifications.single().color)
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }

    private fun receive(server: StubServer) {
        AppLauncher.start(server)
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The Braze flag (FeatureFlag.Braze) is read as the app starts: a start after the settings are cached has it on.
        app.trackingProvidersInteractor.initialize(app)
        // Looks up which service in the app's own package handles MESSAGING_EVENT. The !! fails
        // the test if none is declared.
        val handler = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(HtgFirebaseMessagingService::class.java.name, handler!!.serviceInfo.name)

        val service = Robolectric.buildService(HtgFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("_ab", "true").addData("t", "Summer sale").addData("a", "Homes in Rome from 40 EUR").build()
        )
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        repeat(10) { if (notifications.allNotifications.isEmpty()) AppLauncher.settle() }
        // The message's t value becomes the notification's title.
        assertEquals("Summer sale", notifications.allNotifications.single().extras.getCharSequence("android.title").toString())

        // Braze stores the token on its own thread, so the loop below settles until it appears.
        service.onNewToken("fcm-token-1")
        // Braze stores the token on its own thread.
        repeat(10) { if (Braze.getInstance(app).registeredPushToken == null) AppLauncher.settle() }
        assertEquals("fcm-token-1", Braze.getInstance(app).registeredPushToken)
    }
}
