/*
 * Static setters that fill CustomerSupportActivity's package-visible dependency fields from
 * outside the class. They have to run before the activity builds its view model.
 */
package com.teldevo.ui.screens.customersupport;

import app.config2.DataLoader;
import app.config2.SupportInfoRepository;

public abstract class CustomerSupportActivityInjector {

    public static void setSupportInfoSource(CustomerSupportActivity activity, SupportInfoRepository injected) {
        activity.supportInfoSource = injected;
    }
    public static void setRemoteConfig(CustomerSupportActivity activity, DataLoader injected) {
        activity.remoteConfig = injected;
    }
}
