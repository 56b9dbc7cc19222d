// Stand-in for the Facebook Android login SDK (com.facebook.android:facebook-login is served, but it runs only with an app id registered
// with the sign-in service):
// only the members the app calls. The callback a login reports its outcome to.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
