package app.tracking.list;

import app.tracking.screen.ScreenTracker;

public interface ListItemSource {
    /**
     * Returns the ScreenTracker for the item at index i.
     */
    ScreenTracker getItem(int i);
}
