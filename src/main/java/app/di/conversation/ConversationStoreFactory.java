/*
 * Dagger factory that produces a MapScreenDelegateFactory from a PerformanceTracker provider. Each
 * get() reads the provider again and builds a new instance. of() wraps a provider for the graph,
 * and the static create() builds one from a ready tracker.
 */
package app.di.conversation;

import dagger.internal.Factory;
import app.performance.PerformanceTracker;
import javax.inject.Provider;

public final class ConversationStoreFactory implements Factory<MapScreenDelegateFactory> {
    private final Provider<PerformanceTracker> provider;

    public ConversationStoreFactory(Provider<PerformanceTracker> provider) {
        this.provider = provider;
    }

    public static ConversationStoreFactory of(Provider<PerformanceTracker> provider) {
        return new ConversationStoreFactory(provider);
    }

    public static MapScreenDelegateFactory create(PerformanceTracker tracer) {
        return new MapScreenDelegateFactory(tracer);
    }

    @Override // javax.inject.Provider
    public MapScreenDelegateFactory get() {
        return create(this.provider.get());
    }
}
