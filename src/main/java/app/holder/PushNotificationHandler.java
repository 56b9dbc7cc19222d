/*
 * Contract for push-notification handling: setup through initialize and init, processing incoming
 * Firebase RemoteMessage objects, showing notifications, and reacting to a refreshed messaging
 * token.
 */
package app.holder;

import android.app.Application;
import android.content.Context;

import app.location.LocationFetcher;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Handle push notifications
 */
public interface PushNotificationHandler {

    void initialize(Application application);

    void init();

    boolean handleMessage(Context context, RemoteMessage message);

    void showNotification(Context context, LocationFetcher serviceManagerService);

    void onTokenRefreshed(Context context, String token);
}
