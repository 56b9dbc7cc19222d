/*
 * Sets User-Agent, X-Request-ID and a catch-all Accept header on every request, replacing any
 * earlier values. The ID is computed from the freshly built user agent and the request URL.
 */
package eldevia;

import app.search.util.Base64Codec;
import app.state.UserAgent;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public class RequestHeadersInterceptor implements Interceptor {

    private final UserAgent userAgentProvider;

    public RequestHeadersInterceptor(UserAgent userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String userAgent = userAgentProvider.buildUserAgent();
        String requestId = computeRequestId(userAgent, chain.request().url());

        return chain.proceed(
                chain.request().newBuilder()
                        .header("User-Agent", userAgent)
                        .header("X-Request-ID", requestId)
                        .header("Accept", "*/*")
                        .build()
        );
    }

    // Derived from the user agent, the URL without its query and a salt
    public static String computeRequestId(String userAgent, HttpUrl url) {
        // Port and query are left out. Two requests that differ only in query string or port
        // therefore get the same ID when the user agent matches.
        String path = url.scheme() + "://" + url.host() + url.encodedPath();

        return Base64Codec.INSTANCE.encodeSha256Base64(userAgent + path + "YOUR_REQUEST_ID_SALT");
    }

}
