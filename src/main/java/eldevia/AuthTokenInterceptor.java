/*
 * Adds the configured extra headers to each outgoing request. When a session is signed in and has
 * a non-empty token, it also sends that token in X-Auth-Token. A 401 answer to such an
 * authenticated call ends the session and starts the sign-out screen, but the 401 response is
 * still returned to the caller. A request without a usable token goes out with only the extra
 * headers, and a 401 on it changes nothing.
 */
package eldevia;

import android.content.Intent;
import android.text.TextUtils;

import app.di.PowerUserCookies;
import app.di.UserSession;

import com.teldevo.MainApplication;
import com.teldevo.ui.screens.authentication.signout.SignOutActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthTokenInterceptor implements Interceptor {
    private final UserSession sessionStore;
    private final PowerUserCookies extraHeaders;

    public AuthTokenInterceptor(UserSession sessionStore,
                                PowerUserCookies extraHeaders) {
        this.sessionStore = sessionStore;
        this.extraHeaders = extraHeaders;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = addExtraHeaders(chain.request());

        Response response;

        if (sessionStore.isSignedIn() && !TextUtils.isEmpty(sessionStore.getToken())) {
            response = chain.proceed(withAuthToken(request, sessionStore.getToken()));

            // The token was rejected: drop the session and sign the user out
            if (response.code() == 401) {
                sessionStore.endSession();
                redirectToSignOut();
            }
        } else {
            response = chain.proceed(request);
        }

        return response;
    }

    /**
     * addHeader appends rather than replaces, so a name already on the request, or listed twice,
     * is sent more than once.
     */
    private Request addExtraHeaders(Request request) {
        if (extraHeaders.getDisabled()) {
            return request;
        }

        Request.Builder builder = request.newBuilder();

        for (PowerUserCookies.Header header : extraHeaders.getHeaders()) {
            builder.addHeader(header.key, header.value);
        }

        return builder.build();
    }

    private void redirectToSignOut() {
        Intent startSignOutIntent = SignOutActivity.createIntent(MainApplication.requireInstance());

        // The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        startSignOutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        MainApplication.requireInstance().startActivity(startSignOutIntent);
    }

    private Request withAuthToken(Request request, String authToken) {
        return request.newBuilder()
                .header("X-Auth-Token", authToken)
                .build();
    }

}
