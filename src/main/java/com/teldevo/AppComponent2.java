package com.teldevo;

import app.di.AppConfig;

import app.format.EnvironmentSettings;

import belberio.BelbeRioFragment;

import android.app.Application;

import com.teldevo.ui.screens.frontdoor.FrontDoorFragment;
import com.teldevo.ui.screens.orders.pages.PreviousOrdersTabFragment;
import com.teldevo.ui.screens.orders.pages.UpcomingOrdersTabFragment;
import com.teldevo.ui.screens.profile.ProfileFragment2;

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
 * Each void method takes the fragment whose members it injects. The parameter type, not the method
 * name, identifies the target, so keep one method per fragment type.
 */
public interface AppComponent2 extends AndroidInjector {

    void injectHomeView(HelpNoConfirmationStepFragment view);

    /**
     * The methods returning a value expose a binding directly to code that is not injected.
     */
    EnvironmentSettings getFeatureService();

    void injectCheckoutView(CancellationSentStepFragment view);

    void injectSplashView(HelpWrongEmailStepFragment view);

    void injectNavigator(BelbeRioFragment view);

    void injectDetailsView(SignInBottomSheetFragment view);

    void injectSearchView(CancellationReviewStepFragment view);

    AppConfig getPreferences();

    Tracker getImageLoader();

    void injectFrontDoorView(FrontDoorFragment view);

    void injectMapView(PelriRelFragment view);

    void injectProfileView(ProfileFragment2 view);

    void injectSessionView(HelpQuestionsStepFragment view);

    void injectBaseActivity(HelpBookingStepFragment view);

    DataLoader getRemoteConfig();

    void injectPaymentView(OrdersFragment view);

    void injectWishListView(CancellationReasonStepFragment view);

    void injectOrdersPage(UpcomingOrdersTabFragment view);

    void injectOrdersFragment(PreviousOrdersTabFragment view);

    /**
     * Builds the component from the running Application instance.
     */
    interface ComponentFactory {

        AppComponent2 create(Application application);
    }
}
