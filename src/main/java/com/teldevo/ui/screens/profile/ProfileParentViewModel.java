/*
 * Presenter for the profile parent screen; it only hands the tracker to its base and carries the
 * PROFILE tracking annotation.
 */
package com.teldevo.ui.screens.profile;

import tabs.BaseScreenPresenter;

import app.tracking.ScreenTracked;
import app.tracking.Tracker;

import com.teldevo.shared.common.tracking.TrackingScreen;

@ScreenTracked(TrackingScreen.PROFILE)
public class ProfileParentViewModel extends BaseScreenPresenter {

    ProfileParentViewModel(Tracker tracker) {
        super(tracker);
    }

}
