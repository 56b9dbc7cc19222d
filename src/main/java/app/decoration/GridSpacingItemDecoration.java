package app.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns. With includeEdge the outer edges
 * get the spacing too; without it only the gaps between cells do. Cells that span several columns
 * (a GridLayoutManager's span size lookup) are placed by their span index and size.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        int span = 1;
        boolean firstRow = position < spanCount;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (params instanceof GridLayoutManager.LayoutParams && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams gridParams = (GridLayoutManager.LayoutParams) params;
            column = gridParams.getSpanIndex();
            span = gridParams.getSpanSize();
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0;
        }
        int end = column + span;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = end * spacing / spanCount;
            if (firstRow) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - end * spacing / spanCount;
            if (!firstRow) {
                outRect.top = spacing;
            }
        }
    }
}
