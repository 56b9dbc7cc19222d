/*
 * A factory whose get builds a new CustomerSupportNavigationFactory on each call, while
 * getInstance returns one shared SingletonProvider created when the nested holder class is first
 * used.
 */
package app.order.model;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
    private abstract static class SingletonHolder {
        private static final SingletonProvider instance = new SingletonProvider();

        static SingletonProvider getInstance() {
            return instance;
        }
    }

    /**
     * Static route to the same construction; get delegates here.
     */
    public static CustomerSupportNavigationFactory newInstance() {
        return new CustomerSupportNavigationFactory();
    }

    public static SingletonProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public CustomerSupportNavigationFactory get() {
        return newInstance();
    }
}
