package app.holder;

import app.theme.AppTheme;

public interface ScreenTracker {

    /**
     * The theme property is typed AppTheme for both the getter and the setter.
     */
    AppTheme getTheme();

    void setTheme(AppTheme theme);

    String getSessionId();
}
