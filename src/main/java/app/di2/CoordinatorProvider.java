/*
 * Supplies a Navigator for injection. Each get() fetches a DialogHolderFragment from the held
 * provider and passes it, with the stored DialogHolderModule, to the module's provideNavigator.
 * Nothing is cached, so every call repeats both the fragment lookup and the module call.
 */
package app.di2;

import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fragment.DialogHolderFragment;

import javax.inject.Provider;

public final class CoordinatorProvider implements Factory {
    private final DialogHolderModule module;
    private final Provider dataProvider;

    public CoordinatorProvider(DialogHolderModule dialogHolderModule, Provider provider) {
        this.module = dialogHolderModule;
        this.dataProvider = provider;
    }

    public static CoordinatorProvider create(DialogHolderModule dialogHolderModule, Provider provider) {
        return new CoordinatorProvider(dialogHolderModule, provider);
    }

    public static Navigator provideCoordinator(DialogHolderModule dialogHolderModule, DialogHolderFragment dialogHolderFragment) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null Navigator from here.
        return (Navigator) Preconditions.checkNotNullFromProvides(dialogHolderModule.provideNavigator(dialogHolderFragment));
    }

    @Override
    public Navigator get() {
        return provideCoordinator(this.module, (DialogHolderFragment) this.dataProvider.get());
    }
}
