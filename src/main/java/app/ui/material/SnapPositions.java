/*
 * Supplies snap positions for Compose snapping. Each one gives the offset, inside the padded
 * layout, at which an item should come to rest. Start always returns 0. End leaves exactly
 * itemSize before the far padding, and center centres the item using integer halves. For example,
 * with a layout of 1000, padding of 50 on each side and an item of 200, end gives 700 and center
 * gives 450 - 100 = 350.
 */
package app.ui.material;

import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout;

public interface SnapPositions extends SnapPositionInLayout {
    /**
     * A shared singleton holder that gives access to the snap strategies through its getters.
     */
    SnapPositionsImpl positions = SnapPositionsImpl.instance;

    final class SnapPositionsImpl {
        static final SnapPositionsImpl instance = new SnapPositionsImpl();

        /**
         * Each strategy is a lambda that implements the single offset method and calls one of the
         * static helpers.
         */
        private static final SnapPositions start = (layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex) -> startOffset(layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex);
        private static final SnapPositions end = (layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex) -> endOffset(layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex);
        private static final SnapPositions center = (layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex) -> centerOffset(layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex);

        private SnapPositionsImpl() {}

        private static final int startOffset(int layoutSize, int itemSize, int beforeContentPadding, int afterContentPadding, int itemIndex) {
            return 0;
        }

        private static final int endOffset(int layoutSize, int itemSize, int beforeContentPadding, int afterContentPadding, int itemIndex) {
            return layoutSize - beforeContentPadding - afterContentPadding - itemSize;
        }

        private static final int centerOffset(int layoutSize, int itemSize, int beforeContentPadding, int afterContentPadding, int itemIndex) {
            // Both halves use integer division. An odd item size of 201 subtracts 100, so the item
            // sits up to one pixel off true centre.
            return (layoutSize - beforeContentPadding - afterContentPadding) / 2 - itemSize / 2;
        }

        public final SnapPositions getStart() {
            return start;
        }

        public final SnapPositions getCenter() {
            return center;
        }
    }
}
