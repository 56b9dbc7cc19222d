/*
 * Records a response into RequestMetrics before handing it on: handleResponse stamps the
 * completion time and the status code, adds the content length and type when the response gives
 * them, builds the metrics, then returns what the wrapped handler returns.
 */
package app.metrics.stream;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import app.stats.RequestMetrics;

import y3.Clock;

public class MeteredResponseHandler implements ResponseHandler {
    private final ResponseHandler delegate;
    private final Clock clock;
    private final RequestMetrics metrics;

    public MeteredResponseHandler(ResponseHandler delegate, Clock clock, RequestMetrics metrics) {
        this.delegate = delegate;
        this.clock = clock;
        this.metrics = metrics;
    }

    @Override
    public Object handleResponse(HttpResponse response) throws IOException {
        metrics.setResponseCompletedTime(clock.getTime());
        metrics.setHttpStatusCode(response.getStatusLine().getStatusCode());

        Long responseContentLength = RequestMetricsUtils.getContentLength(response);

        // A missing length or type leaves whatever the metrics already hold for it untouched.
        if (responseContentLength != null) {
            metrics.setResponsePayloadBytes(responseContentLength);
        }

        String responseMediaType = RequestMetricsUtils.getContentType(response);

        if (responseMediaType != null) {
            metrics.setResponseContentType(responseMediaType);
        }

        metrics.build();

        // The metrics are built before delegation, so the recorded time excludes the wrapped
        // handler's processing.
        return delegate.handleResponse(response);
    }
}
