/*
 * Injection factory that exposes RemoteConfigManager by asking PerfModule on every get.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigManagerFactory implements Factory {
    private final PerfModule module;
    
    public RemoteConfigManagerFactory(PerfModule module) {
        this.module = module;
    }
    
    public static RemoteConfigManagerFactory create(PerfModule module) {
        return new RemoteConfigManagerFactory(module);
    }
    
    /**
     * The module answers with RemoteConfigManager.getInstance() on each call. A null from that
     * call makes checkNotNull throw NullPointerException with the given message.
     */
    public static RemoteConfigManager provideRemoteConfigManager(PerfModule module) {
        return (RemoteConfigManager) Preconditions.checkNotNull(module.provideRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(module);
    }
}
