/*
 * Injection factory that exposes the f_2 value held by PerfModule, read again on every get.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAppFactory implements Factory {
    private final PerfModule module;
    
    public FirebaseAppFactory(PerfModule module) {
        this.module = module;
    }
    
    public static FirebaseAppFactory create(PerfModule module) {
        return new FirebaseAppFactory(module);
    }
    
    /**
     * PerfModule returns the object passed to its constructor. A null there therefore surfaces
     * here, as a NullPointerException from checkNotNull, not when the module is created.
     */
    public static com.google.firebase.f_2 provideFirebaseApp(PerfModule module) {
        return (com.google.firebase.f_2) Preconditions.checkNotNull(module.provideFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public com.google.firebase.f_2 get() {
        return provideFirebaseApp(module);
    }
}
