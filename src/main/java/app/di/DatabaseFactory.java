/*
 * Dagger factory creating a new ContextResourceNameResolver per get() from the Context supplied by
 * its single provider.
 */
package app.di;

import android.content.Context;
import javax.inject.Provider;

public final class DatabaseFactory implements dagger.internal.Factory {
    private final Provider provider;

    public DatabaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static DatabaseFactory of(Provider provider) {
        return new DatabaseFactory(provider);
    }

    public static ContextResourceNameResolver newInstance(Context context) {
        return new ContextResourceNameResolver(context);
    }

    @Override // javax.inject.Provider
    public ContextResourceNameResolver get() {
        // The Context is fetched again on each call; a provider of another type fails at this
        // cast.
        return newInstance((Context) this.provider.get());
    }
}
