/*
 * Injection factory that exposes the config object PerfModule supplies; each get calls the module
 * again.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfConfigFactory implements Factory {
    private final PerfModule module;

    public PerfConfigFactory(PerfModule module) {
        this.module = module;
    }

    public static PerfConfigFactory create(PerfModule module) {
        return new PerfConfigFactory(module);
    }

    /**
     * Unlike the field-backed bindings, the module produces this value through a static call on
     * a_2 each time. A null result fails checkNotNull with a NullPointerException.
     */
    public static com.google.firebase.perf.config.a_2 provideConfig(PerfModule module) {
        return (com.google.firebase.perf.config.a_2) Preconditions.checkNotNull(module.provideConfigSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.perf.config.a_2 get() {
        return provideConfig(this.module);
    }
}
