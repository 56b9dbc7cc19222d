/*
 * Supplies a Navigator for a MainActivity, which is fetched from the held provider on every get().
 * Unlike the other navigator factories here, no module is stored; the static
 * MainActivityModule.module builds the Navigator.
 */
package app.di2;

import app.navigation.Navigator;
import com.teldevo.ui.screens.main.MainActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityProvider implements Factory {
    private final Provider activityProvider;

    public MainActivityProvider(Provider provider) {
        this.activityProvider = provider;
    }

    public static MainActivityProvider create(Provider provider) {
        return new MainActivityProvider(provider);
    }

    public static Navigator provideMainActivity(MainActivity mainActivity) {
        // A null from the module throws NullPointerException here.
        return (Navigator) Preconditions.checkNotNullFromProvides(MainActivityModule.module.provideNavigator(mainActivity));
    }

    @Override
    public Navigator get() {
        return provideMainActivity((MainActivity) this.activityProvider.get());
    }
}
