/*
 * Supplies a FormsDataStore for dependency injection by handing a Context from its provider to
 * DataModule.createFormsDataStore. get() resolves the Context and delegates to the static provide,
 * which throws through Preconditions.checkNotNull if the module returns null.
 */
package com.teldevo.data.user;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for the FormsDataStore returned by DataModule.createFormsDataStore.
 */
public final class ContextStoreFactory implements Factory {

    private final DataModule module;
    private final Provider<Context> contextProvider;

    public ContextStoreFactory(DataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FormsDataStore get() {
        // Nothing is cached here, so every get() reads the Context provider again and asks the
        // module for another result.
        return provide(module, contextProvider.get());
    }

    public static ContextStoreFactory create(DataModule module, Provider<Context> contextProvider) {
        return new ContextStoreFactory(module, contextProvider);
    }

    public static FormsDataStore provide(DataModule module, Context context) {
        return Preconditions.checkNotNull(module.createFormsDataStore(context));
    }

}
