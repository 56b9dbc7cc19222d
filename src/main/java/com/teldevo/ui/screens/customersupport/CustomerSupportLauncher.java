/*
 * Opens a new customer support screen from the current one, using the support info held in the
 * repository. The activity is held weakly, and a launch is dropped quietly when the activity is
 * gone or no support info is available.
 */
package com.teldevo.ui.screens.customersupport;

import app.config2.SupportInfoRepository;
import app.format.EnvironmentSettings;

import android.app.Activity;

import com.teldevo.shared.common.model.CustomerSupportInfo;
import com.teldevo.shared.common.tracking.TrackingScreen;

import java.lang.ref.WeakReference;
import java.util.Locale;

class CustomerSupportLauncher {

    private final SupportInfoRepository infoSource;
    /**
     * A weak reference, so the launcher does not keep the activity in memory; once the activity is
     * collected, launch does nothing.
     */
    private final WeakReference<Activity> activityRef;
    private final EnvironmentSettings languageSource;

    CustomerSupportLauncher(Activity activity, SupportInfoRepository infoSource,
            EnvironmentSettings languageSource) {
        this.activityRef = new WeakReference<>(activity);
        this.infoSource = infoSource;
        this.languageSource = languageSource;
    }


    void launch() {
        Activity activity = activityRef.get();
        // The repository is asked for support info before the activity check, and a null result
        // also cancels the launch.
        CustomerSupportInfo customerSupportInfo = infoSource.getSupportInfo();
        if(!isActivityAlive(activity) || customerSupportInfo == null) {
            return;
        }

        // The language setting uses underscores, which forLanguageTag does not accept, so "en_US"
        // becomes "en-US" first. The new screen is built with extended off, with the branded
        // title, and tracked as CUSTOMER_SUPPORT.
        activity.startActivity(CustomerSupportActivity.createIntent(
                activity, customerSupportInfo, Locale.forLanguageTag(languageSource.getLanguage().replace("_", "-")),
                TrackingScreen.CUSTOMER_SUPPORT.name(), false, true
        ));
    }

    private boolean isActivityAlive(Activity activity) {
        return activity != null;
    }
}
