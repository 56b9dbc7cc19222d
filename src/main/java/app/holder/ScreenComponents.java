/*
 * Contract that gives screen code device traits (tablet, portrait lock), Android Resources and
 * EnvironmentSettings.
 */
package app.holder;

import android.content.res.Resources;

import app.format.EnvironmentSettings;

public interface ScreenComponents {

    boolean isTablet();

    Resources getResources();

    EnvironmentSettings getEnvironmentSettings();

    boolean isPortraitLocked();
}
