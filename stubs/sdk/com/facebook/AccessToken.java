// Stand-in for the Facebook Android login SDK (com.facebook.android:facebook-login is served, but it runs only with an app id registered
// with the sign-in service):
// only the members the app calls. The access token a successful login carries.
package com.facebook;

public final class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
