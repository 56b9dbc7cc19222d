package app.holder;

import android.content.res.Resources;

import app.format.EnvironmentSettings;
import app.resources.MiscRes;

/**
 * The application's ScreenComponents: the screen facts come from the app's resources, so they
 * follow the active configuration (the sw600dp resources mark a tablet).
 */
public final class AppScreenComponents implements ScreenComponents {
    private final Resources resources;
    private final EnvironmentSettings environmentSettings;

    public AppScreenComponents(Resources resources, EnvironmentSettings environmentSettings) {
        this.resources = resources;
        this.environmentSettings = environmentSettings;
    }

    @Override
    public boolean isTablet() {
        return resources.getBoolean(MiscRes.is_tablet);
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public EnvironmentSettings getEnvironmentSettings() {
        return environmentSettings;
    }

    /**
     * Phones are held in portrait; tablets follow the device's rotation.
     */
    @Override
    public boolean isPortraitLocked() {
        return !isTablet();
    }
}
