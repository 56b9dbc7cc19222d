/*
 * Moves any request whose host differs from the market base URL onto that URL's scheme, host and
 * port, then appends the currency and language query parameters. The base URL is parsed again from
 * the settings on each call, so a changed market URL applies from the next request.
 */
package eldevia;

import app.format.EnvironmentSettings;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CurrencyLocaleInterceptor implements Interceptor {

    private final EnvironmentSettings localeSettings;

    public CurrencyLocaleInterceptor(EnvironmentSettings localeSettings) {
        this.localeSettings = localeSettings;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(ensureBaseHost(chain.request()));
    }

    private Request ensureBaseHost(Request request) {
        if (!hasBaseHost(request)) {
            request = withBaseHost(request);
        }

        return addLocaleParams(request);
    }

    /**
     * Only the hosts are compared, so a request already on the base host keeps its own scheme and
     * port.
     */
    private boolean hasBaseHost(Request request) {
        return getBaseHost().equals(request.url().host());
    }

    private String getBaseHost() {
        HttpUrl baseUrl = HttpUrl.parse(localeSettings.getMarketUrl());

        return baseUrl.host();
    }

    private Request withBaseHost(Request request) {
        // The base URL's scheme and port go with its host, so a link of another host (e.g. the mailed
        // sign-in link) reaches a base URL such as http://127.0.0.1:8080/.
        HttpUrl baseUrl = HttpUrl.parse(localeSettings.getMarketUrl());
        return request.newBuilder()
                .url(request.url().newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build())
                .build();
    }

    /**
     * Runs on every request, whether or not the host was rewritten. addQueryParameter appends, so
     * a URL that already has c or hl gets a second value.
     */
    private Request addLocaleParams(Request request) {
        return request.newBuilder()
                .url(request.url().newBuilder()
                        .addQueryParameter("c", localeSettings.getCurrency())
                        .addQueryParameter("hl", localeSettings.getLanguage())
                        .build())
                .build();
    }

}
