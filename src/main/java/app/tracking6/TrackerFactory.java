/*
 * Supplies BufferedEventSource objects: the factory itself is a lazily created singleton held in
 * InstanceHolder, while each get() or newTracker() call constructs a new BufferedEventSource.
 */
package app.tracking6;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory {

    private abstract static class InstanceHolder {
        private static final TrackerFactory INSTANCE = new TrackerFactory();

        static TrackerFactory getInstance() {
            return INSTANCE;
        }
    }

    public static TrackerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static BufferedEventSource newTracker() {
        return new BufferedEventSource();
    }

    @Override
    public BufferedEventSource get() {
        return newTracker();
    }
}
