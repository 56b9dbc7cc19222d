// Stand-in for the Facebook Android login SDK (com.facebook.android:facebook-login is served, but it runs only with an app id registered
// with the sign-in service):
// only the members the app calls. No Facebook login screen is ever started here, so no activity result is ever
// a login result.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
