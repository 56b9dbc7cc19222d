/*
 * Attaches a fixed HTTP Basic Authorization header to every request when the admin settings are
 * configured, and passes requests through unchanged otherwise.
 */
package eldevia;

import app.config.AdminSettings;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizationInterceptor implements Interceptor {
    private final String authorizationValue;
    private final boolean hasAuthorization;

    /**
     * The header value is built once here, so credential changes made after construction are not
     * picked up. Credentials.basic yields "Basic " followed by the Base64 of username:password.
     */
    public AuthorizationInterceptor(AdminSettings config) {
        if (config.isConfigured()) {
            this.authorizationValue = Credentials.basic(config.getBasicAuthUsername(), config.getBasicAuthPassword());
            this.hasAuthorization = true;
        } else {
            this.hasAuthorization = false;
            this.authorizationValue = null;
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        if (hasAuthorization) {
            return chain.proceed(request.newBuilder()
                    .header("Authorization", authorizationValue)
                    .build()
            );
        } else {
            return chain.proceed(request);
        }
    }

}
