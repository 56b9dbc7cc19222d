/*
 * Dagger component interface for the app. Extending AndroidInjector lets it inject
 * MainApplication. Its void methods are members-injection methods that fill the injected fields of
 * the listed fragments and activities. Its no-argument getters are provision methods that hand
 * single objects from the graph to code that is not itself injected. ComponentFactory creates the
 * component from an Application.
 */
package com.teldevo;

import app.di.AppConfig;

import app.format.EnvironmentSettings;

import belberio.BelbeRioFragment;

import android.app.Application;

import com.teldevo.ui.screens.frontdoor.FrontDoorFragment;
import com.teldevo.ui.screens.orders.pages.PreviousOrdersTabFragment;
import com.teldevo.ui.screens.orders.pages.UpcomingOrdersTabFragment;
import com.teldevo.ui.screens.profile.ProfileFragment2;
import com.teldevo.ui.screens.browser.htg.HtgBrowserActivity;
import com.teldevo.ui.screens.details.DescriptionActivity;
import com.teldevo.ui.screens.details.InfoGroupActivity;

import dagger.android.AndroidInjector;

import app.help3.HelpBookingStepFragment;
import app.help3.HelpQuestionsStepFragment;
import app.help3.HelpWrongEmailStepFragment;
import app.help3.HelpNoConfirmationStepFragment;

import app.cancellation.ui.CancellationReasonStepFragment;
import app.cancellation.ui.CancellationReviewStepFragment;
import app.cancellation.ui.CancellationSentStepFragment;

import pelrirel.PelriRelFragment;

import orders.OrdersFragment;

import app.config2.DataLoader;

import app.tracking.Tracker;

import app.dialog.SignInBottomSheetFragment;

/**
 * Each void method takes the fragment or activity whose members it injects. The parameter type
 * identifies the target, so keep one method per type. The application itself is injected through
 * AndroidInjector.inject.
 */
public interface AppComponent extends AndroidInjector<MainApplication> {

    void inject(HelpNoConfirmationStepFragment view);

    /**
     * This is a provision method: Dagger returns the graph's binding for the return type, and the
     * getter's name plays no part in choosing it.
     */
    EnvironmentSettings getEnvironmentSettings();

    void inject(CancellationSentStepFragment view);

    void inject(HelpWrongEmailStepFragment view);

    void inject(BelbeRioFragment view);

    void inject(SignInBottomSheetFragment view);

    void inject(CancellationReviewStepFragment view);

    AppConfig getPreferences();

    Tracker getTracker();

    app.performance.PerformanceTracker getPerformanceTracker();

    void inject(FrontDoorFragment view);

    void inject(PelriRelFragment view);

    void inject(ProfileFragment2 view);

    void inject(HelpQuestionsStepFragment view);

    void inject(HelpBookingStepFragment view);

    /**
     * This returns the DataLoader binding, whatever the getter is called, since only the return
     * type selects what Dagger supplies.
     */
    DataLoader getFeatureFlags();

    void inject(OrdersFragment view);

    void inject(ui.search.SearchFragment view);

    void inject(CancellationReasonStepFragment view);

    /**
     * Dagger matches a members-injection method by the type of its single parameter, not by its
     * name, so these differently named methods inject exactly like the inject overloads.
     */
    void injectUpcomingOrdersTab(UpcomingOrdersTabFragment view);

    void injectPreviousOrdersTab(PreviousOrdersTabFragment view);

    void inject(HtgBrowserActivity view);

    void inject(DescriptionActivity view);

    void injectInfoGroupActivity(InfoGroupActivity view);

    void inject(com.teldevo.ui.screens.interstitial.InterstitialActivity view);

    interface ComponentFactory {

        /**
         * This builds the component from the given Application.
         */
        AppComponent create(Application application);
    }
}
