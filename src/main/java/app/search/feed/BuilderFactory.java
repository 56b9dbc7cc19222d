/*
 * Supplies SearchFeedRepository.ErrorLogger objects through one shared Factory instance. Both get
 * and newBuilder construct a new logger on every call, so no logger is ever reused.
 */
package app.search.feed;

import dagger.internal.Factory;

public final class BuilderFactory implements Factory {

    public static BuilderFactory getInstance() {
        return BuilderFactory.SingletonHolder.getInstance();
    }

    public static SearchFeedRepository.ErrorLogger newBuilder() {
        return new SearchFeedRepository.ErrorLogger();
    }

    @Override
    public SearchFeedRepository.ErrorLogger get() {
        return newBuilder();
    }

    /**
     * The JVM initializes this holder, and so creates the single BuilderFactory, the first time
     * getInstance is called.
     */
    private abstract static class SingletonHolder {
        private static final BuilderFactory instance = new BuilderFactory();

        static BuilderFactory getInstance() {
            return instance;
        }
    }
}
