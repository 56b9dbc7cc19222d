/*
 * Injection factory that exposes PerfModule's network Limiter. It returns the same instance on
 * every get, because the module returns its stored field.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import limit.Limiter;

public final class NetworkLimiterFactory implements Factory {
    private final PerfModule module;
    
    public NetworkLimiterFactory(PerfModule module) {
        this.module = module;
    }
    
    public static NetworkLimiterFactory create(PerfModule module) {
        return new NetworkLimiterFactory(module);
    }
    
    /**
     * A null limiter given to the module is caught here: checkNotNull throws NullPointerException
     * with the given message.
     */
    public static Limiter provideNetworkLimiter(PerfModule module) {
        return (Limiter) Preconditions.checkNotNull(module.provideNetworkLimiter(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public Limiter get() {
        return provideNetworkLimiter(module);
    }
}
