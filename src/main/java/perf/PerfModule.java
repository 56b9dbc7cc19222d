/*
 * Supplies dependencies for the performance setup. Four values are fixed at construction and
 * returned unchanged by their provide methods. The remote config manager, the session manager and
 * the config object come from static calls made on each request. Each factory in this package
 * calls one provide method and rejects a null result.
 */
package perf;

import app.favorite.Favoritable;

import limit.Limiter;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public class PerfModule {
    /**
     * Returned unchanged by provideFirebaseApp.
     */
    private final com.google.firebase.f_2 perfConfigProvider;
    private final Favoritable favoritable;
    private final Limiter networkLimiter;
    private final Limiter fallbackLimiter;
    
    /**
     * No null checks happen here; a null argument is reported only when the matching factory's get
     * runs.
     */
    public PerfModule(com.google.firebase.f_2 firebase, Favoritable favoritable, Limiter networkLimiter, Limiter fallbackLimiter) {
        this.perfConfigProvider = firebase;
        this.favoritable = favoritable;
        this.networkLimiter = networkLimiter;
        this.fallbackLimiter = fallbackLimiter;
    }
    
    com.google.firebase.perf.config.a_2 provideConfigSource() {
        return com.google.firebase.perf.config.a_2.g();
    }
    
    com.google.firebase.f_2 provideFirebaseApp() {
        return perfConfigProvider;
    }
    
    Favoritable provideSettings() {
        return favoritable;
    }
    
    Limiter provideNetworkLimiter() {
        return networkLimiter;
    }
    
    RemoteConfigManager provideRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }
    
    SessionManager provideSessionManager() {
        return SessionManager.getInstance();
    }
    
    Limiter provideFallbackLimiter() {
        return fallbackLimiter;
    }
}
