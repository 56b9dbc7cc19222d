/*
 * Drives the sign-up failure screen. System back only pops the screen, while the on-screen back
 * button first sends a tracking event and then navigates.
 */
package com.teldevo.ui.screens.authentication.failure;

import androidx.annotation.NonNull;

import app.tracking.ScreenTracked;
import app.tracking.Tracker;

import navigation.routes.BackRoute;
import app.auth.navigation.OpenEmailSignUpRoute;

import app.ui4.BaseViewModel;

import com.teldevo.shared.common.tracking.TrackingScreen;

@ScreenTracked(TrackingScreen.SIGN_UP_FAILURE)
public class SignUpFailureViewModel extends BaseViewModel {

    SignUpFailureViewModel(@NonNull Tracker tracker) {
        super(tracker);
    }

    @Override
    public boolean onBackPressed() {
        navigate(new BackRoute());
        return true;
    }

    /**
     * The tracking event is sent before any navigation. The email sign-up route is issued first
     * and the back route second, in that order.
     */
    void onBackButtonClick() {
        getTracker().beginScreen(getTrackingScreen())
                .withCategoryActionLabel("sign_up", "sign_up_email", "resend_login_link", null)
                .send();

        navigate(new OpenEmailSignUpRoute());
        navigate(new BackRoute());
    }
}
