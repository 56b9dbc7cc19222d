/*
 * Wraps an OutputStream to count request bytes into a RequestMetrics: each successful write adds
 * its length to bytesWritten and pushes the running total. close records the final count and the
 * request completion time before closing the delegate. An IOException from the delegate stamps a
 * completion time, marks the metrics failed and is rethrown.
 */
package app.metrics.stream;

import java.io.IOException;
import java.io.OutputStream;

import app.stats.RequestMetrics;

import y3.Clock;

public final class MeteredOutputStream extends OutputStream {
    private final OutputStream delegate;
    RequestMetrics metrics;
    long bytesWritten = 0;
    private final Clock clock;

    public MeteredOutputStream(OutputStream delegate, RequestMetrics metrics, Clock clock) {
        this.delegate = delegate;
        this.metrics = metrics;
        this.clock = clock;
    }

    @Override
    public void close() throws IOException {
        // 0 means nothing was written, so no byte count is recorded.
        if (this.bytesWritten != 0) {
            metrics.setRequestPayloadBytes(this.bytesWritten);
        }

        // Recorded before the delegate closes, so the request end time is set even when close then
        // throws.
        metrics.setRequestCompletedTime(clock.getTime());

        try {
            delegate.close();
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            delegate.flush();
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public void write(int byteData) throws IOException {
        try {
            delegate.write(byteData);
            // Counted only after the delegate accepts the byte; a write that throws adds nothing
            // to the total.
            this.bytesWritten++;

            metrics.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        try {
            delegate.write(buffer);
            // Adds the whole array length; example: writes of 10 and then 6 bytes leave a total of
            // 16.
            bytesWritten += buffer.length;

            metrics.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            delegate.write(buffer, byteOffset, byteCount);
            // Only byteCount is added, not the array length, because only that slice was written.
            bytesWritten += byteCount;

            metrics.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }
}
