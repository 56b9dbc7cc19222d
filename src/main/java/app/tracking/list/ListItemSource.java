package app.tracking.list;

import app.tracking.screen.ScreenTracker;

public interface ListItemSource {
    /**
     * Returns the ScreenTracker for the item at position.
     */
    ScreenTracker getItem(int position);
}
