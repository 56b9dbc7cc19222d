/*
 * Fetch settings holding a connection timeout and a minimum interval between fetches, built only
 * through its Builder. The builder starts from defaults, each setter rejects negative values with
 * IllegalArgumentException and returns the builder for chaining, and build copies the current
 * values into a new settings object.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.internal.m_2;

public class FetchSettings {
    private final long fetchTimeoutMillis;
    private final long minimumFetchIntervalMillis;

    private FetchSettings(FetchSettings.Builder builder) {
        this.fetchTimeoutMillis = builder.fetchTimeoutMillis;
        this.minimumFetchIntervalMillis = builder.minimumFetchIntervalMillis;
    }

    public static class Builder {
        /**
         * Default used when setFetchTimeoutMillis is never called.
         */
        private long fetchTimeoutMillis = 60L;
        private long minimumFetchIntervalMillis;

        public Builder() {
            this.minimumFetchIntervalMillis = m_2.j;
        }

        public FetchSettings.Builder setFetchTimeoutMillis(long fetchTimeoutMillis) {
            if (fetchTimeoutMillis < 0L) {
                // An argument of -5 gives a message ending "-5 is an invalid argument"; zero is
                // accepted.
                String errStr = String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", new Object[]{Long.valueOf(fetchTimeoutMillis)});
                throw new IllegalArgumentException(errStr);
            } else {
                this.fetchTimeoutMillis = fetchTimeoutMillis;
                return this;
            }
        }

        public FetchSettings.Builder setMinimumFetchIntervalMillis(long minimumFetchIntervalMillis) {
            if (minimumFetchIntervalMillis < 0L) {
                // Same rule as the timeout: negatives throw, zero is allowed.
                String errStr = "Minimum interval between fetches has to be a non-negative number. " + minimumFetchIntervalMillis + " is an invalid argument";
                throw new IllegalArgumentException(errStr);
            } else {
                this.minimumFetchIntervalMillis = minimumFetchIntervalMillis;
                return this;
            }
        }

        public FetchSettings build() {
            // Each build takes a snapshot of the two longs, so later setter calls on the same
            // builder don't change settings already built.
            return new FetchSettings(this);
        }
    }
}
