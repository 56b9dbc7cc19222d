// Stand-in for the Facebook Android login SDK (com.facebook.android:facebook-login is served, but it runs only with an app id registered
// with the sign-in service):
// only the members the app calls. The error a login reports.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
