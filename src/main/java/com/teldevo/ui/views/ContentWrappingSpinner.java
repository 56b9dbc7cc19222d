/*
 * A spinner that, under an AT_MOST width limit, shrinks to the width of its selected item's view
 * plus the background's side padding, instead of keeping the width the parent class measured.
 * Other width modes, or having no item view, keep the default measurement.
 */
package com.teldevo.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

public class ContentWrappingSpinner extends AppCompatSpinner {

    /**
     * Reused on every measure pass to receive the background padding, so no Rect is allocated per
     * pass.
     */
    protected final Rect paddingRect = new Rect();
    protected final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public ContentWrappingSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final View widestChild;
        if (getAdapter() != null && !getAdapter().isEmpty()) {
            // A fresh view for the selected position is built from the adapter with no recycled
            // view; the current selected view is the fallback when the adapter is null or empty.
            widestChild = getAdapter().getView(getSelectedItemPosition(), null, this);
        } else {
            widestChild = getSelectedView();
        }

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (widestChild != null && widthMode == MeasureSpec.AT_MOST) {
            // The default pass runs first so its measured width serves as an upper bound and its
            // measured height is kept.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // A view made without a parent may lack layout params, so wrap-content params are
            // attached before measuring.
            if (widestChild.getLayoutParams() == null) {
                widestChild.setLayoutParams(wrapContentParams);
            }

            // A zero AT_MOST size is treated as no limit.
            final int availableWidth = maxWidth == 0 ? Integer.MAX_VALUE : maxWidth;

            int measuredWidth = getMeasuredWidth();

            // Take the space widest child takes
            widestChild.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    heightMeasureSpec);
            int wcMeasuredWidth = widestChild.getMeasuredWidth();
            // Add the horizontal padding of the background
            if (getBackground() != null) {
                getBackground().getPadding(paddingRect);
                wcMeasuredWidth += paddingRect.left + paddingRect.right;
            }
            // The final width is the smallest of the three: with an AT_MOST 300 spec, a default of
            // 300, an item of 120 and padding of 16 on each side, it becomes 152.
            measuredWidth = Math.min(measuredWidth, wcMeasuredWidth);
            measuredWidth = Math.min(measuredWidth, availableWidth);

            setMeasuredDimension(measuredWidth, getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
