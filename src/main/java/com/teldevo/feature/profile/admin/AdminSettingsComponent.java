/*
 * Declares a raw Dagger AndroidInjector subtype, with a nested AndroidInjector.Factory subtype
 * named Builder.
 */
package com.teldevo.feature.profile.admin;

import dagger.android.AndroidInjector;

public interface AdminSettingsComponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
