/*
 * Adds spacing around RecyclerView items laid out by a LinearLayoutManager. Which sides get
 * padding depends on whether the item is first, last or in between. Orientation and reverse layout
 * are read from the layout manager on every call, and any other layout manager causes an
 * IllegalStateException.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StartEndPaddingItemDecoration extends RecyclerView.ItemDecoration {
    private final int endPadding;
    private final int startPadding;

    private StartEndPaddingItemDecoration(int startPadding, int endPadding) {
        this.endPadding = startPadding;
        this.startPadding = endPadding;
    }

    public static StartEndPaddingItemDecoration create(int startPadding, int endPadding) {
        return new StartEndPaddingItemDecoration(startPadding, endPadding);
    }

    private int getOrientation(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
        } else {
            throw new IllegalStateException("StartEndPaddingItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    private boolean isReversed(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
        } else {
            throw new IllegalStateException("StartEndPaddingItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, for example a view being removed; such a view keeps the
        // zero offsets that super set.
        if (position == -1) {
            return;
        }
        int o = this.getOrientation(parent);
        int itemCount = state.getItemCount();
        int startPadding = 0;
        int endPadding = 0;
        int topPadding = 0;
        int bottomPadding = 0;
        if (o == RecyclerView.HORIZONTAL) {
            // Position 0 is tested before the last-item check, so a one-item list is treated only
            // as first.
            if (position == 0) {
                startPadding = this.startPadding;
            } else if (itemCount <= 0 || position != itemCount - 1) {
                endPadding = this.endPadding;
                startPadding = this.startPadding;
            } else {
                endPadding = this.endPadding;
            }
        } else if (position == 0) {
            bottomPadding = this.startPadding;
        } else if (itemCount <= 0 || position != itemCount - 1) {
            topPadding = this.endPadding;
            bottomPadding = this.startPadding;
        } else {
            topPadding = this.endPadding;
        }
        // Horizontal, not reversed, three items: position 0 gets right = this.startPadding,
        // position 1 gets left = this.endPadding and right = this.startPadding, and position 2
        // gets left = this.endPadding. Reversing swaps left with right and top with bottom.
        if (!this.isReversed(parent)) {
            outRect.set(endPadding, topPadding, startPadding, bottomPadding);
        } else {
            outRect.set(startPadding, bottomPadding, endPadding, topPadding);
        }
    }
}
