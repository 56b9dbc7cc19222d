package app.details3;

import app.args.DetailsResultArgs;
import app.details2.DetailsViewModelFactory;
import app.tracking.Tracker;
import app.ui.common.WishlistSnackbar;

import dagger.android.DispatchingAndroidInjector;

/**
 * Each method writes one non-private field of DetailsFragment. The method names do not match the
 * fields they set.
 */
public abstract class ActivityMembersInjector {
    public static void injectAndroidInjector(DetailsFragment instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }

    /**
     * Sets detailsViewModelFactory, despite the method name.
     */
    public static void injectAnalytics(DetailsFragment instance, DetailsViewModelFactory analytics) {
        instance.detailsViewModelFactory = analytics;
    }

    /**
     * Sets jmGuestsResultRouteFactory.
     */
    public static void injectPreferences(DetailsFragment instance, DetailsResultArgs preferences) {
        instance.jmGuestsResultRouteFactory = preferences;
    }

    /**
     * Sets eventTracker.
     */
    public static void injectNavigator(DetailsFragment instance, Tracker navigator) {
        instance.eventTracker = navigator;
    }

    /**
     * Sets wishListUiHelper.
     */
    public static void injectCrashReporter(DetailsFragment instance, WishlistSnackbar crashReporter) {
        instance.wishListUiHelper = crashReporter;
    }
}
