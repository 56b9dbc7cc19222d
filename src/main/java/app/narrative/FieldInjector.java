package app.narrative;

import app.activity.ActivityActionViewModel;
import app.navigation2.ActionFactory;
import app.search.util.NavigationIconProvider;
import app.tracking.list.ListTracker;
import app.tracking5.ScreenVisibilityTracker;

/**
 * Static setters for StoryContentFragment fields. Each only stores the given reference, with no
 * null check, so a null argument leaves that field null.
 */
public abstract class FieldInjector {

    /**
     * The field name and parameter type differ; only this assignment links them.
     */
    public static void injectScreen(StoryContentFragment storyContentFragment, ActivityActionViewModel activityActionViewModel) {
        storyContentFragment.screen = activityActionViewModel;
    }

    public static void injectInteractor(StoryContentFragment storyContentFragment, NavigationIconProvider navigationIconProvider) {
        storyContentFragment.interactor = navigationIconProvider;
    }

    public static void injectStateHolder(StoryContentFragment storyContentFragment, ListTracker listTracker) {
        storyContentFragment.stateHolder = listTracker;
    }

    public static void injectState(StoryContentFragment storyContentFragment, ScreenVisibilityTracker screenVisibilityTracker) {
        storyContentFragment.state = screenVisibilityTracker;
    }

    public static void injectNavigationTarget(StoryContentFragment storyContentFragment, ActionFactory navigationTarget) {
        storyContentFragment.navigationTarget = navigationTarget;
    }
}
