/*
 * Holds a sign-in reply: an auth token and a first-login flag.
 */
package com.teldevo.data.models;

import com.google.gson.annotations.SerializedName;

public class SignInResult {

    private boolean isFirstLogin;

    /**
     * Gson reads the token from the JSON key "X-Auth-Token".
     */
    @SerializedName("X-Auth-Token")
    private String token;

    public String getToken() {
        return token;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }
}
