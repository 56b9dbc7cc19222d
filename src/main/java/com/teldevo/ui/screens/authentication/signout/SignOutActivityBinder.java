/*
 * Assigns the activity's package-private user session field from outside the class, so injection
 * code can set it before the view model is created.
 */
package com.teldevo.ui.screens.authentication.signout;

import app.di.UserSession;

public abstract class SignOutActivityBinder {

    public static void setAuthStateProvider(SignOutActivity signOutActivity, UserSession authStateProvider) {
        signOutActivity.authStateProvider = authStateProvider;
    }
}
