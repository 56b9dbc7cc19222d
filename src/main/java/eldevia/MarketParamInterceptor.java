/*
 * When the internal server is enabled, sends every request to the configured API host and tags it
 * with the internal market as the _market query parameter. Otherwise requests pass through
 * unchanged.
 */
package eldevia;

import app.config.AdminSettings;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MarketParamInterceptor implements Interceptor {
    private final AdminSettings config;

    public MarketParamInterceptor(AdminSettings config) {
        this.config = config;
    }

    private Request addMarketParams(Request request) {
        // Only the host is replaced; the request's scheme, port, path and existing query stay as
        // they were.
        HttpUrl url = request.url().newBuilder()
            .host(config.getApiHost())
            .addQueryParameter("_market", config.getInternalMarket())
            .build();
        return request.newBuilder()
            .url(url)
            .build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (config.isInternalServerEnabled()) {
            return chain.proceed(addMarketParams(chain.request()));
        } else {
            return chain.proceed(chain.request());
        }
    }
}
