package app.ui3;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * Read-only view of a collapsing area: its minimum and maximum height, how far it has collapsed,
 * and the nested scroll connection it exposes.
 */
public interface CollapsingState {

    float getCollapsedFraction();

    NestedScrollConnection getNestedScrollConnection();

    float getMaxHeight();

    float getMinHeight();
}
