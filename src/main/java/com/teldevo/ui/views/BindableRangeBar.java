/*
 * Adapts a range-bar widget so that data binding can set its numeric attributes, and gives it a
 * fixed bar height and a way to turn drawables into bitmaps. setRangeAttributes checks the bounds
 * and start values against each other and logs a warning when they conflict. It then forwards
 * every non-null value to the view and finishes with a single call to d().
 */
package com.teldevo.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.teldevo.core.util.DimensionUtils;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.reporting.category.ErrorCategory2;

import d.a.a.b.a;

import timber.log.Timber;

public class BindableRangeBar extends a {

    public BindableRangeBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getBarHeight() {
        // Fixed at 4 dp, converted to pixels for the current display density.
        return DimensionUtils.dpToPx(getContext(), 4);
    }

    @Override
    protected Bitmap r(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap; any other drawable is painted once into a
        // new ARGB_8888 bitmap at its intrinsic size, and null yields null.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must cover the whole canvas before drawing, or the drawable paints at
            // whatever bounds it held before.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * A BindingAdapter requires all listed attributes by default, so this runs only when a layout
     * sets all seven; each can still arrive as null when its expression evaluates to null, which
     * is why every parameter is boxed and checked.
     */
    @BindingAdapter({"minValue", "maxValue", "minStartValue", "maxStartValue", "gap", "steps", "sensitivity"})
    public static void setRangeAttributes(@NonNull BindableRangeBar view,
                                          @Nullable Integer minValue,
                                          @Nullable Integer maxValue,
                                          @Nullable Integer minStartValue,
                                          @Nullable Integer maxStartValue,
                                          @Nullable Float gap,
                                          @Nullable Float steps,
                                          @Nullable Float sensitivity) {

        // the priorities for the values are the following:
        // 1. if all the bounding range values are set, then bound values should be in the range of each other
        // 2. min. start! value of the range could be lower bound value, the max. start! value is higher bound value
        if ((minValue != null && maxValue != null && minValue >= maxValue) ||
                (minStartValue != null && maxStartValue != null && minStartValue >= maxStartValue) ||
                (minValue != null && minStartValue != null && minStartValue < minValue) ||
                (maxValue != null && maxStartValue != null && maxStartValue > maxValue)
        ) {
            // A conflict only logs and never stops the update; equal bounds count as a conflict
            // too, and with minValue 10 and maxValue 5 the warning is logged and both values are
            // still forwarded below.
            Timber.d("The specified initial values:\nMinimum value = %s;\nMaximum value = %s;\nStart min. value = %s;\nStart max. value = %s;", minValue, maxValue, minStartValue, maxStartValue);
            CategorizedException.ofWarning(new IllegalArgumentException("The specified minimum and maximum values are not valid or out of range."))
                    .of(ErrorCategory2.named("component"))
                    .log();
        }

        // Each null argument leaves the view's existing value untouched; only non-null ones are
        // forwarded, in this fixed order.
        if (minValue != null) {
            view.c0(minValue);
        }
        if (maxValue != null) {
            view.Z(maxValue);
        }
        if (minStartValue != null) {
            // The start values are passed as floats, while the bounds are passed as integers.
            view.a0(minStartValue.floatValue());
        }
        if (maxStartValue != null) {
            view.X(maxStartValue.floatValue());
        }
        if (gap != null) {
            view.W(gap);
        }
        if (steps != null) {
            view.e0(steps);
        }
        if (sensitivity != null) {
            view.d0(sensitivity);
        }

        // Runs once after the values are forwarded, even when every argument was null.
        view.d();
    }
}
