/*
 * Builds a small dependency graph from one module. The builder takes the module, and build passes
 * it to the private constructor. initialize turns the module into seven providers, which are then
 * combined into a presenter provider. getPresenter reads that provider and casts the result to
 * p3.e.
 */
package di;

import perf.c_2;
import perf.d_2;
import perf.e;
import perf.f_2;
import perf.g_2;
import perf.h_2;

public final class ServiceComponent implements Component {

    private javax.inject.Provider repositoryProvider;
    private javax.inject.Provider cacheProvider;
    private javax.inject.Provider apiProvider;
    private javax.inject.Provider networkProvider;
    private javax.inject.Provider storageProvider;
    private javax.inject.Provider configProvider;
    private javax.inject.Provider sessionProvider;
    private javax.inject.Provider presenterProvider;

    /**
     * The constructor is private, so instances come only from ComponentBuilder.build.
     */
    private ServiceComponent(r3.a_2 perfModule) {
        initialize(perfModule);
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * The seven base providers must be assigned before the last line, which reads all of them.
     * Moving that line up would pass null providers.
     */
    private void initialize(final r3.a_2 perfModule) {
        repositoryProvider = c_2.a(perfModule);
        cacheProvider = e.a(perfModule);
        apiProvider = d_2.a(perfModule);
        networkProvider = h_2.a(perfModule);
        storageProvider = f_2.a(perfModule);
        configProvider = r3.b_2.a(perfModule);
        sessionProvider = g_2.a(perfModule);
        presenterProvider = Ee.b_2.b(p3.g_2.a(repositoryProvider, cacheProvider, apiProvider, networkProvider, storageProvider, configProvider, sessionProvider));
    }

    @Override
    public p3.e getPresenter() {
        return (p3.e) presenterProvider.get();
    }

    /**
     * appModule returns the same builder, so calls chain as builder().appModule(m).build().
     */
    public static final class ComponentBuilder {
        private r3.a_2 module;

        private ComponentBuilder() {
        }

        /**
         * module stays null until appModule is called; build passes it with r3.a_2.class to dagger.internal.Preconditions.a
         * before anything is constructed.
         */
        public Component build() {
            dagger.internal.Preconditions.a(module, r3.a_2.class);
            return new ServiceComponent(module);
        }

        public ComponentBuilder appModule(final r3.a_2 module) {
            this.module = dagger.internal.Preconditions.b(module);
            return this;
        }
    }
}
