/*
 * Narrows the spinner, when its width spec is AT_MOST, to the width of the selected item's view
 * plus the background's horizontal padding. That width is capped both by the width the superclass
 * measured and by the spec's limit. Any other width mode, or having no content view at all, falls
 * back to the default measurement.
 */
package com.teldevo.ui.views.controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The extension of the {@link AppCompatSpinner} that wraps the width of the spinner.
 */
public class ContentWrappingSpinner extends AppCompatSpinner {

    /**
     * Reused on every measure pass to receive the background's padding, so no Rect is allocated
     * per pass.
     */
    protected final Rect padding = new Rect();
    /**
     * Given only to a content view that has no layout params yet, so that it is sized to its own
     * content.
     */
    protected final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public ContentWrappingSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a null convertView the adapter builds a new view, so a fresh view is created on
        // each measure pass.
        View contentView = (getAdapter() != null && !getAdapter().isEmpty())
                ? getAdapter().getView(getSelectedItemPosition(), null, ContentWrappingSpinner.this) // the selected item's view, created by the adapter
                : getSelectedView(); // the current view when the adapter has no items

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (contentView != null && widthMode == MeasureSpec.AT_MOST) {
            // The superclass runs first so that getMeasuredWidth holds the default width, which
            // later serves as the upper bound.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if (contentView.getLayoutParams() == null) {
                contentView.setLayoutParams(wrapParams);
            }

            if (widthSize == 0) widthSize = Integer.MAX_VALUE; // a zero limit is treated as no limit
            int parentWidth = getMeasuredWidth();

            // An UNSPECIFIED width lets the content report its natural width instead of being
            // clipped to the spinner.
            contentView.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            int bgPaddings = 0;
            if (getBackground() != null) {
                getBackground().getPadding(padding);
                bgPaddings = padding.left + padding.right;
            }
            int widestChildWidth = contentView.getMeasuredWidth() + bgPaddings;

            // For example, with a default width of 300, content of 120 plus 16 padding, and a spec
            // limit of 200, the result is min(300, 136, 200) = 136.
            int desiredWidth = Math.min(parentWidth, widestChildWidth);
            desiredWidth = Math.min(desiredWidth, widthSize);
            setMeasuredDimension(desiredWidth, getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
