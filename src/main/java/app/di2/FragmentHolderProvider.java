/*
 * Supplies a Navigator that ActivityModule builds from the FragmentHolderActivity the held
 * provider yields. Each get() asks the provider again and calls the module again; this class keeps
 * no instance of its own.
 */
package app.di2;

import app.navigation.Navigator;
import com.teldevo.feature.shared.base.activity.FragmentHolderActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentHolderProvider implements Factory {
    private final ActivityModule module;
    private final Provider activityProvider;

    public FragmentHolderProvider(ActivityModule activityModule, Provider provider) {
        this.module = activityModule;
        this.activityProvider = provider;
    }

    public static FragmentHolderProvider create(ActivityModule activityModule, Provider provider) {
        return new FragmentHolderProvider(activityModule, provider);
    }

    public static Navigator provideFragmentHolder(ActivityModule activityModule, FragmentHolderActivity fragmentHolderActivity) {
        // A null result from provideNavigator is rejected here with a NullPointerException rather
        // than passed on to the code being injected.
        return (Navigator) Preconditions.checkNotNullFromProvides(activityModule.provideNavigator(fragmentHolderActivity));
    }

    @Override
    public Navigator get() {
        return provideFragmentHolder(this.module, (FragmentHolderActivity) this.activityProvider.get());
    }
}
