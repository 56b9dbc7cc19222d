/*
 * Dagger factory that wraps a Context provider and returns a new AppConfig built from that Context
 * on every get().
 */
package app.di;

import android.content.Context;
import javax.inject.Provider;

public final class ContextBoundFactory implements dagger.internal.Factory {
    private final Provider provider;

    public ContextBoundFactory(Provider provider) {
        this.provider = provider;
    }

    public static ContextBoundFactory of(Provider provider) {
        return new ContextBoundFactory(provider);
    }

    public static AppConfig newInstance(Context context) {
        return new AppConfig(context);
    }

    @Override // javax.inject.Provider
    public AppConfig get() {
        // Raw provider: a value that is not a Context throws ClassCastException here.
        return newInstance((Context) this.provider.get());
    }
}
