package app.di2;

import app.fragments.BackStackNavigator;
import app.navigation.Navigator;
import app.resources2.ViewIds;
import com.teldevo.ui.screens.main.MainActivity;

/**
 * The navigator of MainActivity: full-screen fragments go over the tabs, which follow the back
 * stack.
 */
public final class MainActivityModule {

    public static final MainActivityModule module = new MainActivityModule();

    private MainActivityModule() {
    }

    public Navigator provideNavigator(MainActivity activity) {
        return new BackStackNavigator(activity.getSupportFragmentManager(), ViewIds.maFullScreenContainer);
    }
}
