package com.teldevo;

import app.format.SettingsFlags;
import app.util2.BuildInfo;

/**
 * The build's flags as SettingsFlags: debug builds are visible (local config overrides, test
 * arguments), beta builds are enabled, release builds are available to everyone and take no
 * overrides. The label is the version shown in the settings.
 */
public final class AppBuildInfo implements SettingsFlags {

    @Override
    public boolean isBeta() {
        return BuildInfo.isBeta();
    }

    @Override
    public boolean isRelease() {
        return BuildInfo.isRelease();
    }

    @Override
    public String getVersionInfo() {
        return BuildInfo.getVersionInfo();
    }

    @Override
    public boolean isDebug() {
        return BuildInfo.isDebug();
    }
}
