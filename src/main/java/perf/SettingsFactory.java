/*
 * Injection factory that exposes the Favoritable stored in PerfModule, which the module names its
 * settings.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.favorite.Favoritable;

public final class SettingsFactory implements Factory {
    private final PerfModule module;
    
    public SettingsFactory(PerfModule module) {
        this.module = module;
    }
    
    public static SettingsFactory create(PerfModule module) {
        return new SettingsFactory(module);
    }
    
    /**
     * Returns the constructor-supplied object unchanged on each call. A null one makes
     * checkNotNull throw NullPointerException with the given message.
     */
    public static Favoritable provideSettings(PerfModule module) {
        return (Favoritable) Preconditions.checkNotNull(module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public Favoritable get() {
        return provideSettings(module);
    }
}
