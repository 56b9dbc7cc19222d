/*
 * Dagger factory that builds FirebasePerformance from seven providers. Each get() call reads every
 * provider again and constructs a new FirebasePerformance; nothing is cached here.
 */
package firebase.perf;

import dagger.internal.Factory;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import components.ComponentProvider;
import javax.inject.Provider;
import installations.Installations;

public final class PerformanceFactory  implements Factory {

    /**
     * The provider fields are raw, so get() casts each value; a binding of the wrong type fails
     * there with ClassCastException.
     */
    private final Provider firebaseAppProvider;

    private final Provider installationsProvider;

    private final Provider remoteConfigManagerProvider;

    private final Provider transportFactoryProvider;

    private final Provider perfConfigProvider;

    private final Provider logTransportProvider;

    private final Provider sessionManagerProvider;

    /**
     * Parameter order differs from field order. provider2 feeds transportFactoryProvider,
     * provider3 feeds installationsProvider, provider4 feeds logTransportProvider and provider5
     * feeds remoteConfigManagerProvider. Callers must follow this parameter order, not the field
     * order.
     */
    public PerformanceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.firebaseAppProvider = provider;
        this.transportFactoryProvider = provider2;
        this.installationsProvider = provider3;
        this.logTransportProvider = provider4;
        this.remoteConfigManagerProvider = provider5;
        this.perfConfigProvider = provider6;
        this.sessionManagerProvider = provider7;
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static PerformanceFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new PerformanceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Takes its arguments in the same order it passes them to the FirebasePerformance constructor,
     * and needs no providers.
     */
    public static FirebasePerformance providePerformance(com.google.firebase.f_2 firebaseApp, ComponentProvider transportFactory, Installations installations, ComponentProvider logTransport, RemoteConfigManager remoteConfigManager, com.google.firebase.perf.config.a_2 perfConfig, SessionManager sessionManager) {
        return new FirebasePerformance(firebaseApp, transportFactory, installations, logTransport, remoteConfigManager, perfConfig, sessionManager);
    }

    @Override
    public FirebasePerformance get() {
        // Values are read in the order firebaseApp, transportFactory, installations, logTransport,
        // remoteConfigManager, perfConfig, sessionManager, matching providePerformance.
        return providePerformance(
                (com.google.firebase.f_2) firebaseAppProvider.get(),
                (ComponentProvider) transportFactoryProvider.get(),
                (Installations) installationsProvider.get(),
                (ComponentProvider) logTransportProvider.get(),
                (RemoteConfigManager) remoteConfigManagerProvider.get(),
                (com.google.firebase.perf.config.a_2) perfConfigProvider.get(),
                (SessionManager) sessionManagerProvider.get());
    }
}
