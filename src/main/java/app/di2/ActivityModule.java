package app.di2;

import app.navigation.FragmentNavigator;
import app.navigation.Navigator;
import com.teldevo.feature.shared.base.activity.FragmentHolderActivity;

/**
 * The navigator of a FragmentHolderActivity.
 */
public final class ActivityModule {

    /**
     * Its layout is a bare FrameLayout set as the content view, so the fragments go into the
     * content frame.
     */
    public Navigator provideNavigator(FragmentHolderActivity activity) {
        return new FragmentNavigator(activity.getSupportFragmentManager(), android.R.id.content);
    }
}
