/*
 * Dagger factory for AdminSettingsHelperFactory. create returns one shared provider instance,
 * while get and newHelper build a new helper factory on every call.
 */
package com.teldevo.feature.profile.admin;

import dagger.internal.Factory;

public final class AdminSettingsHelperProvider implements Factory {
    public static AdminSettingsHelperProvider create() {
        return SingletonHolder.instance();
    }

    public static AdminSettingsHelperFactory newHelper() {
        return new AdminSettingsHelperFactory();
    }

    @Override
    public AdminSettingsHelperFactory get() {
        return newHelper();
    }

    // Holds the shared provider instance
    private static abstract class SingletonHolder {
        /**
         * Created when SingletonHolder is first used; JVM class initialization makes this
         * thread-safe.
         */
        private static final AdminSettingsHelperProvider INSTANCE = new AdminSettingsHelperProvider();

        static AdminSettingsHelperProvider instance() {
            return INSTANCE;
        }
    }
}
