package app.di2;

import app.navigation.FragmentNavigator;
import app.navigation.Navigator;
import fragment.DialogHolderFragment;

/**
 * The navigator of a DialogHolderFragment: the fragment it holds goes into its own container.
 */
public final class DialogHolderModule {

    public Navigator provideNavigator(DialogHolderFragment fragment) {
        return new FragmentNavigator(fragment.getChildFragmentManager(), ids.ContainerIds.dhfFragmentContainer);
    }
}
