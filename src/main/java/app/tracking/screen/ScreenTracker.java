/*
 * Declares a screen with a name and position that can report itself to a Tracker.
 */
package app.tracking.screen;

import app.tracking.Tracker;

import com.teldevo.shared.common.tracking.TrackingScreen;

public interface ScreenTracker {
    String getScreenName();

    int getPosition();

    void trackScreen(Tracker tracker, TrackingScreen trackingScreen, String value);
}
