package com.teldevo.ui.views.controls;

import app.errors2.Severity;
import app.errors2.HtgErrorUtils;

import app.logging.AppLogger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.teldevo.logging.AppErrorCategory;

import app.search.util.DimenUtils;

/**
 * The subclass of the range seek bar, which accepts initial values through a dedicated method.
 * Also it converts the specified {@link Drawable thumbs} to the {@link Bitmap}s at runtime.
 */
public class BindableRangeBar extends CrystalRangeSeekbar {

    public BindableRangeBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies initial values and refreshes all required properties to make the changes visible at runtime.
     *
     * @param minValue         The minimum value of the range, the minimum selected value must be equal or greater than it.
     * @param maxValue         The maximum value of the range, the maximum selected value must be equal or lower than it.
     * @param minStartValue    The minimum selected value.
     * @param maxStartValue    The maximum selected value.
     * @param minDistanceValue The minimum distance for the selected min./max. values.
     * @param tickGapValue     The gap between the ticks.
     * @param tickHeightValue  The height of the ticks.
     */
    public static void applyInitialValues(BindableRangeBar rangeBar, Integer minValue, Integer maxValue, Integer minStartValue, Integer maxStartValue, Float minDistanceValue, Float tickGapValue, Float tickHeightValue) {
        // A null value skips every check it appears in. Equal bounds also count as an error: min
        // 10 with max 10 fails, and so does a start of 120 with a max of 100.
        boolean errorWithValues =
                (minValue != null && maxValue != null && minValue >= maxValue)
                        || (minStartValue != null && maxStartValue != null && minStartValue >= maxStartValue)
                        || (minValue != null && minStartValue != null && minStartValue < minValue)
                        || (maxValue != null && maxStartValue != null && maxStartValue > maxValue);

        if (errorWithValues) {
            // Logging and reporting do not stop the method; the values below are still passed on
            // even when this check fails.
            AppLogger.e("" +
                            "The specified initial values:\n" +
                            "Minimum value = %s;\n" +
                            "Maximum value = %s;\n" +
                            "Start min. value = %s;\n" +
                            "Start max. value = %s;",
                    minValue,
                    maxValue,
                    minStartValue,
                    maxStartValue);

            HtgErrorUtils.logThrowable(
                    new IllegalArgumentException("The specified minimum and maximum values are not valid or out of range."),
                    AppErrorCategory.INSTANCE.getFilters(),
                    null,
                    Severity.ERROR);
        }

        // Each value is passed only when non-null, so a null leaves that setting of the bar
        // untouched.
        if (minValue != null) {
            rangeBar.setMinValue(minValue);
        }

        if (maxValue != null) {
            rangeBar.setMaxValue(maxValue);
        }

        if (minStartValue != null) {
            rangeBar.setMinStartValue(minStartValue);
        }

        if (maxStartValue != null) {
            rangeBar.setMaxStartValue(maxStartValue);
        }

        if (minDistanceValue != null) {
            rangeBar.setGap(minDistanceValue);
        }

        if (tickGapValue != null) {
            rangeBar.setSteps(tickGapValue);
        }

        if (tickHeightValue != null) {
            rangeBar.setSensitivity(tickHeightValue);
        }

        // Called last, after every non-null value has been passed on.
        rangeBar.apply();
    }

    @Override
    protected float getBarHeight() {
        // A fixed 4dp, converted to pixels for the current screen; at a density of 2.0 that is
        // 8px.
        return DimenUtils.dpToPx(getContext(), 4f);
    }

    @Override
    protected Bitmap getBitmap(Drawable drawable) {
        // A BitmapDrawable yields the bitmap it already holds, and no new bitmap is drawn.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null) {
            // Other drawables need a positive intrinsic size, because createBitmap rejects a zero
            // or negative width or height.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds match the new bitmap, so the drawable fills it completely.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            // A null drawable gives a null bitmap.
            return null;
        }
    }
}
