/*
 * Static setters that fill the DetailsFragment fields after the fragment exists. They don't
 * validate their arguments, and calling one again simply overwrites the earlier value.
 */
package app.details3;

import app.args.DetailsResultArgs;
import app.details2.DetailsViewModelFactory;
import app.tracking.Tracker;
import app.ui.common.WishlistSnackbar;

import dagger.android.DispatchingAndroidInjector;

/**
 * Each method writes one non-private field of DetailsFragment.
 */
public abstract class ActivityMembersInjector {
    public static void injectAndroidInjector(DetailsFragment instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }

    /**
     * Sets detailsViewModelFactory.
     */
    public static void injectDetailsViewModelFactory(DetailsFragment instance, DetailsViewModelFactory detailsViewModelFactory) {
        instance.detailsViewModelFactory = detailsViewModelFactory;
    }

    /**
     * Stores a DetailsResultArgs in the field named jmGuestsResultRouteFactory.
     */
    public static void injectJmGuestsResultRouteFactory(DetailsFragment instance, DetailsResultArgs jmGuestsResultRouteFactory) {
        instance.jmGuestsResultRouteFactory = jmGuestsResultRouteFactory;
    }

    /**
     * Assigns the Tracker used for events.
     */
    public static void injectEventTracker(DetailsFragment instance, Tracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    /**
     * Stores a WishlistSnackbar in the field named wishListUiHelper.
     */
    public static void injectWishListUiHelper(DetailsFragment instance, WishlistSnackbar wishListUiHelper) {
        instance.wishListUiHelper = wishListUiHelper;
    }
}
