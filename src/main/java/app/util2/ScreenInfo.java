/*
 * Singleton that answers layout questions by reading boolean resources of the application each
 * time it is asked, so answers follow the current configuration.
 */
package app.util2;

import com.teldevo.MainApplication;

import app.resources.MiscRes;

public final class ScreenInfo {

    public final static ScreenInfo instance = new ScreenInfo();

    private ScreenInfo() {
    }

    public final boolean isLandscape() {
        return MainApplication.requireInstance().getResources().getBoolean(MiscRes.is_landscape);
    }

    public final boolean isPortrait() {
        // Defined as the opposite of isLandscape, so anything not flagged landscape counts as
        // portrait.
        return !isLandscape();
    }


    public final boolean isTablet() {
        return MainApplication.requireInstance().getResources().getBoolean(MiscRes.is_tablet);
    }

    public final boolean isWide() {
        return MainApplication.requireInstance().getResources().getBoolean(MiscRes.is_wide);
    }
}
