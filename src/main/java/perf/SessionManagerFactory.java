/*
 * Injection factory that exposes SessionManager through PerfModule on every get.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.perf.session.SessionManager;

public final class SessionManagerFactory implements Factory {
    private final PerfModule module;
    
    public SessionManagerFactory(PerfModule module) {
        this.module = module;
    }
    
    public static SessionManagerFactory create(PerfModule module) {
        return new SessionManagerFactory(module);
    }
    
    /**
     * The module returns SessionManager.getInstance() each time, so this factory adds only the
     * null check. A null makes checkNotNull throw NullPointerException with the given message.
     */
    public static SessionManager provideSessionManager(PerfModule module) {
        return (SessionManager) Preconditions.checkNotNull(module.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public SessionManager get() {
        return provideSessionManager(module);
    }
}
