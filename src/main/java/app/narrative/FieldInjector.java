/*
 * Writes dependencies straight into StoryContentFragment's fields, one static setter per field.
 * This relies on those fields being visible within app.narrative; making any of them private would
 * break compilation here. Nothing is checked: a null is stored as given, and a second call
 * overwrites the earlier value. The setters are independent of one another and can run in any
 * order.
 */
package app.narrative;

import app.activity.ActivityActionViewModel;
import app.navigation2.ActionFactory;
import app.search.util.NavigationIconProvider;
import app.tracking.list.ListTracker;
import app.tracking5.ScreenVisibilityTracker;

public abstract class FieldInjector {

    public static void injectActivityActionViewModel(StoryContentFragment storyContentFragment, ActivityActionViewModel activityActionViewModel) {
        storyContentFragment.activityActionViewModel = activityActionViewModel;
    }

    public static void injectNavigationIconProvider(StoryContentFragment storyContentFragment, NavigationIconProvider navigationIconProvider) {
        storyContentFragment.navigationIconProvider = navigationIconProvider;
    }

    public static void injectListTracker(StoryContentFragment storyContentFragment, ListTracker listTracker) {
        storyContentFragment.listTracker = listTracker;
    }

    public static void injectScreenVisibilityTracker(StoryContentFragment storyContentFragment, ScreenVisibilityTracker screenVisibilityTracker) {
        storyContentFragment.screenVisibilityTracker = screenVisibilityTracker;
    }

    /**
     * The ActionFactory goes into the fragment field named navigationTarget, matching the
     * parameter name rather than its type.
     */
    public static void injectNavigationTarget(StoryContentFragment storyContentFragment, ActionFactory navigationTarget) {
        storyContentFragment.navigationTarget = navigationTarget;
    }
}
