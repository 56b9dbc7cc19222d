/*
 * RecyclerView scroll states are mapped one to one, and the list view is passed as null. Position
 * updates are reported only when the first visible position, visible count or item count differs
 * from the previous report, and the last reported values are kept in three fields.
 */
package scroll;

import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards RecyclerView scroll events to an AbsListView.OnScrollListener.
 */
public final class ScrollListenerAdapter extends RecyclerView.OnScrollListener {
    private final AbsListView.OnScrollListener listener;
    private int lastFirstVisible = -1;
    /**
     * Because visibleCount comes from Math.abs and is never -1, the first onScrolled call always
     * reports.
     */
    private int lastVisibleCount = -1;
    private int lastItemCount = -1;

    public ScrollListenerAdapter(AbsListView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any state other than 0, 1 or 2 is passed on as Integer.MIN_VALUE.
        int absState = Integer.MIN_VALUE;
        switch(newState) {
            case 0:
                absState = 0;
                break;
            case 1:
                absState = 1;
                break;
            case 2:
                absState = 2;
                break;
        }

        // The listener receives null for the list view, so it must not rely on that argument.
        this.listener.onScrollStateChanged((AbsListView) null, absState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException, and a missing adapter below throws NullPointerException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // The count is last minus first, with no one added, so positions 3 to 7 report 4, and an
        // empty list with both positions at -1 reports 0.
        int visibleCount = Math.abs(firstVisible - layoutManager.findLastVisibleItemPosition());
        int itemCount = recyclerView.getAdapter().getItemCount();
        // Only notify when something actually changed
        if (firstVisible != lastFirstVisible || visibleCount != lastVisibleCount || itemCount != lastItemCount) {
            this.listener.onScroll(null, firstVisible, visibleCount, itemCount);
            lastFirstVisible = firstVisible;
            lastVisibleCount = visibleCount;
            lastItemCount = itemCount;
        }
    }
}
