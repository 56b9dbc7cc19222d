/*
 * Injection factory that exposes PerfModule's fallback Limiter. Every get goes through
 * provideFallbackLimiter, which rejects null.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import limit.Limiter;

public final class FallbackLimiterFactory implements Factory {
    private final PerfModule module;
    
    public FallbackLimiterFactory(PerfModule module) {
        this.module = module;
    }
    
    public static FallbackLimiterFactory create(PerfModule module) {
        return new FallbackLimiterFactory(module);
    }
    
    /**
     * Returns the limiter the module was built with. If that limiter was null, checkNotNull throws
     * NullPointerException carrying the given message.
     */
    public static Limiter provideFallbackLimiter(PerfModule module) {
        return (Limiter) Preconditions.checkNotNull(module.provideFallbackLimiter(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public Limiter get() {
        return provideFallbackLimiter(module);
    }
}
