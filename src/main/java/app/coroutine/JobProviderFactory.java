/*
 * Dagger-style factory whose single shared instance comes from a lazily loaded holder class, while
 * each get() still builds a separate JobHolder with its own job.
 */
package app.coroutine;

import dagger.internal.Factory;

public final class JobProviderFactory implements Factory {

    private abstract static class Holder {
        private static final JobProviderFactory INSTANCE = new JobProviderFactory();

        static JobProviderFactory instance() {
            return INSTANCE;
        }
    }

    public static JobProviderFactory create() {
        return Holder.instance();
    }

    public static JobHolder newJobHolder() {
        return new JobHolder();
    }

    @Override
    public JobHolder get() {
        return newJobHolder();
    }
}
