package app.holder;

import android.app.Application;
import android.content.Context;

import app.location.LocationFetcher;

import com.google.firebase.messaging.V_2;

/**
 * Handle push notifications
 */
public interface PushNotificationHandler {

    /**
     * There are two setup entry points: initialize takes the Application, while init takes no
     * arguments.
     */
    void initialize(Application application);

    void init();

    boolean handleMessage(Context context, V_2 message);

    void showNotification(Context context, LocationFetcher serviceManagerService);

    void onTokenRefreshed(Context context, String token);
}
