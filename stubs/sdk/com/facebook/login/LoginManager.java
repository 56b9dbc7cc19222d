// Stand-in for the Facebook Android login SDK (com.facebook.android:facebook-login is served, but it runs only with an app id registered
// with the sign-in service):
// only the members the app calls. There is no Facebook login here: it never signs anyone in, so a login
// reports an error to the callbacks registered for it, and there is never a session to log out of.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public synchronized void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        ArrayList<FacebookCallback<LoginResult>> registered;
        synchronized (this) {
            registered = new ArrayList<>(callbacks.values());
        }
        for (FacebookCallback<LoginResult> callback : registered) {
            callback.onError(new FacebookException("Facebook login is not available in this build"));
        }
    }

    public void logOut() {
        // No login ever succeeds here, so there is no access token or profile to clear.
    }
}
