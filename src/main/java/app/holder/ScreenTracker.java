package app.holder;

import app.theme.AppTheme;

public interface ScreenTracker {

    /**
     * The tracker property is typed AppTheme for both the getter and the setter.
     */
    AppTheme getTracker();

    void setTracker(AppTheme tracker);

    String getScreenName();
}
