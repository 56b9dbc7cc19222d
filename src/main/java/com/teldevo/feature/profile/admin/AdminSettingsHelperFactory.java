/*
 * Each createSettings call returns a new AdminSettingsHelperImpl route.
 */
package com.teldevo.feature.profile.admin;

import app.base2.Route;

public final class AdminSettingsHelperFactory {
    public final Route createSettings() {
        return new AdminSettingsHelperImpl();
    }
}
