/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and forwards them to
 * two injected collaborators. Each message is logged with its sender, then handed whole, with the
 * application context, to the notification handler; each new token goes to the initializer's
 * login.
 */
package com.teldevo.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.logging.AppLogger
import app.holder.PushNotificationHandler
import app.tracking2.AppInitializer

class HtgFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var trackingProvidersInteractor: AppInitializer

    @Inject
    lateinit var brazeInteractor: PushNotificationHandler

    override fun onCreate() {
        // Must run before the callbacks below, since reading an unset lateinit field throws.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.log(
            "Get message from Sender ID: %s",
            remoteMessage.from,
        )
        brazeInteractor.handleMessage(applicationContext, remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        trackingProvidersInteractor.login(applicationContext, token)
    }
}
