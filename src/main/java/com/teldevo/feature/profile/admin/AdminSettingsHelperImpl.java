/*
 * Empty BaseNavigationRoute subtype; its package-private constructor keeps creation inside this
 * package.
 */
package com.teldevo.feature.profile.admin;

import app.base2.BaseNavigationRoute;

public final class AdminSettingsHelperImpl extends BaseNavigationRoute {
    AdminSettingsHelperImpl() {
    }
}
