// Stand-in for the Facebook Android login SDK (com.facebook.android:facebook-login is served, but it runs only with an app id registered
// with the sign-in service):
// only the members the app calls. The result of a successful login.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
