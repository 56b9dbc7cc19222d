/*
 * Wraps an InputStream to record response timing and size into a RequestMetrics while passing data
 * through unchanged. Each read and skip stamps the start time if none is set and adds its count to
 * a running byte total that is pushed to the metrics; the first end of stream records the
 * completion time and calls build. close fills in a missing end time, writes the collected values
 * back and builds again. An IOException from the delegate stamps the completion time, marks the
 * metrics failed and is rethrown.
 */
package app.metrics.stream;

import java.io.IOException;
import java.io.InputStream;

import app.stats.RequestMetrics;

import y3.Clock;

public final class MeteredInputStream extends InputStream {
    private final Clock clock;
    private final InputStream delegate;
    private final RequestMetrics metrics;

    // -1 means "not set yet"
    private long bytesRead = -1;
    /**
     * Time of the first end of stream or of close, whichever comes first; once set it is not
     * overwritten, so later reads at end of stream do not rebuild the metrics.
     */
    private long eofPosition = -1;
    /**
     * Seeded from the metrics at construction; if that value is -1, the first read or skip records
     * its own time instead.
     */
    private long startPosition;

    public MeteredInputStream(InputStream delegate, RequestMetrics metrics, Clock clock) {
        this.clock = clock;
        this.delegate = delegate;
        this.metrics = metrics;
        this.startPosition = metrics.getResponseStartTime();
    }

    @Override
    public int available() throws IOException {
        try {
            return delegate.available();
        } catch (IOException e) {
            // An error from available also counts as a failed response, with the failure time as
            // its end.
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        long updateTime = clock.getTime();

        // Closing before end of stream treats the close time as completion.
        if (eofPosition == -1) {
            eofPosition = updateTime;
        }

        try {
            delegate.close();

            // Skipped when nothing was read, so -1 is never written as the byte count.
            if (bytesRead != -1) {
                metrics.setResponsePayloadBytes(bytesRead);
            }
            if (startPosition != -1) {
                metrics.setResponseStartTime(startPosition);
            }

            // Written only after the delegate closes; if close throws, the catch records the
            // failure time instead.
            metrics.setResponseCompletedTime(eofPosition);
            metrics.build();
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public void mark(int readLimit) {
        delegate.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            int value = delegate.read();

            long updateTime = clock.getTime();

            if (this.startPosition == -1) {
                this.startPosition = updateTime;
            }

            // Only the first -1 records completion and builds; a caller that keeps reading at end
            // of stream changes nothing.
            if (value == -1 && eofPosition == -1) {
                eofPosition = updateTime;

                metrics.setResponseCompletedTime(updateTime);
                metrics.build();
            } else if (value != -1) {
                // Math.max turns the -1 sentinel into 0 before adding, so the first byte gives a
                // total of 1, not 0.
                bytesRead = Math.max(bytesRead, 0) + 1;

                metrics.setResponsePayloadBytes(bytesRead);
            }

            return value;
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            int readSize = delegate.read(buffer, byteOffset, byteCount);
            long updateTime = clock.getTime();

            if (this.startPosition == -1) {
                this.startPosition = updateTime;
            }

            if (readSize == -1 && eofPosition == -1) {
                eofPosition = updateTime;

                metrics.setResponseCompletedTime(updateTime);
                metrics.build();
            } else if (readSize != -1) {
                // Example: a first read of 512 bytes gives max(-1, 0) + 512 = 512, and a second
                // read of 100 gives 612; a read of 0 bytes leaves the total unchanged but still
                // pushes it.
                bytesRead = Math.max(bytesRead, 0) + readSize;

                metrics.setResponsePayloadBytes(this.bytesRead);
            }

            return readSize;
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            int readSize = delegate.read(buffer);
            long updateTime = clock.getTime();

            if (this.startPosition == -1) {
                this.startPosition = updateTime;
            }

            if (readSize == -1 && eofPosition == -1) {
                eofPosition = updateTime;

                metrics.setResponseCompletedTime(updateTime);
                metrics.build();
            } else if (readSize != -1) {
                bytesRead = Math.max(bytesRead, 0) + readSize;

                metrics.setResponsePayloadBytes(this.bytesRead);
            }

            return readSize;
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            delegate.reset();
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            long skippeds = delegate.skip(byteCount);
            long updateTime = clock.getTime();

            if (this.startPosition == -1) {
                this.startPosition = updateTime;
            }

            // Skipped bytes count toward the payload total as if they were read; a result of 0
            // adds nothing but still pushes the total.
            if (skippeds == -1 && eofPosition == -1) {
                eofPosition = updateTime;

                metrics.setResponseCompletedTime(updateTime);
            } else {
                bytesRead = Math.max(bytesRead, 0) + skippeds;

                metrics.setResponsePayloadBytes(bytesRead);
            }

            return skippeds;
        } catch (IOException e) {
            metrics.setResponseCompletedTime(clock.getTime());
            RequestMetricsUtils.markFailed(metrics);

            throw e;
        }
    }
}
