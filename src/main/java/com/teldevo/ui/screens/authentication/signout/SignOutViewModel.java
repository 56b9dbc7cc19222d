/*
 * Backs the sign-out screen. It leaves the screen when the user session reports a sign-in and on
 * system back, and it offers a tracked sign-up action that shows a sign-up info dialog. The
 * session subscription is made in the constructor, is bounded by untilDestroy, and logs stream
 * errors under the login category.
 */
package com.teldevo.ui.screens.authentication.signout;

import androidx.annotation.NonNull;

import app.di.UserSession;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import app.tracking.ScreenTracked;
import app.tracking.Tracker;

import navigation.routes.BackRoute;
import app.auth.navigation.ShowSignUpInfoDialog;

import app.ui4.BaseViewModel;

import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.tracking.TrackingScreen;

@ScreenTracked(TrackingScreen.PROFILE_EXPIRED)
public class SignOutViewModel extends BaseViewModel {


    SignOutViewModel(@NonNull Tracker tracker, @NonNull UserSession userSession) {
        super(tracker);
        // Only SIGN_IN events pass the filter, so any other session event leaves the screen open.
        // A sign-in ends in a back route.
        userSession.observeChanges()
                .compose(untilDestroy())
                .filter(SignOutViewModel::isSignInEvent)
                .subscribe(this::onSessionEvent, SignOutViewModel::logError);
    }


    private static boolean isSignInEvent(@NonNull UserSession.SessionEvent event) {
        return event == UserSession.SessionEvent.SIGN_IN;
    }

    private void onSessionEvent(@NonNull UserSession.SessionEvent ignored) {
        navigateBack();
    }

    private static void logError(@NonNull Throwable throwable) {
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);
    }

    private void navigateBack() {
        navigate(new BackRoute());
    }

    @Override
    public boolean onBackPressed() {
        navigateBack();
        return true;
    }

    /**
     * The tracking event is sent with category "go_to" and action "sign_up" before the dialog
     * route is issued.
     */
    void onSignUpClick() {
        getTracker().beginScreen(getTrackingScreen())
                .withCategoryActionLabel("go_to", "sign_up", null, null)
                .send();

        navigate(new ShowSignUpInfoDialog());
    }

}
