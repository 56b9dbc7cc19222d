// Stand-in for com.crystal:crystalrangeseekbar (not served by any registry): only the members the app calls.
// A horizontal bar with two thumbs selecting min..max inside a value range; drags snap to steps, keep the gap,
// report every change to the change listener and the value on release to the final-value listener.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private float gap = 0f;
    private float steps = 0f;
    private float sensitivity = 0f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    /**
     * Only View receives attrs here. The library's widget reads its range, start values and
     * styling from the layout's custom attributes, but this stub reads none of them, so they come
     * only from the setters.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public CrystalRangeSeekbar setGap(float gap) {
        this.gap = gap;
        return this;
    }

    public CrystalRangeSeekbar setSteps(float steps) {
        this.steps = steps;
        return this;
    }

    public CrystalRangeSeekbar setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }

    /** Applies the values set above: the selection starts at minStartValue..maxStartValue inside the range. */
    public void apply() {
        selectedMin = Math.max(minValue, Math.min(minStartValue, maxValue));
        selectedMax = Math.min(maxValue, Math.max(maxStartValue, selectedMin));
        invalidate();
    }

    protected float getBarHeight() {
        return getHeight() / 4f;
    }

    /**
     * This stub always returns null, unlike the library, which turns the drawable into a bitmap
     * for the thumb image.
     */
    protected Bitmap getBitmap(Drawable drawable) {
        return null;
    }

    private float valueAt(float x) {
        float width = Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight());
        float fraction = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width));
        float value = minValue + fraction * (maxValue - minValue);
        if (steps > 0f) {
            value = minValue + Math.round((value - minValue) / steps) * steps;
        }
        return value;
    }

    private float positionOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float range = maxValue - minValue;
        return getPaddingLeft() + (range > 0f ? (value - minValue) / range : 0f) * width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) {
                    selectedMin = Math.max(minValue, Math.min(value, selectedMax - gap));
                } else {
                    selectedMax = Math.min(maxValue, Math.max(value, selectedMin + gap));
                }
                if (changeListener != null) {
                    changeListener.valueChanged(selectedMin, selectedMax);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (finalValueListener != null) {
                    finalValueListener.finalValue(selectedMin, selectedMax);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float barHeight = getBarHeight();
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(getPaddingLeft(), centerY - barHeight / 2f, getWidth() - getPaddingRight(), centerY + barHeight / 2f, paint);
        float left = positionOf(selectedMin);
        float right = positionOf(selectedMax);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(left, centerY - barHeight / 2f, right, centerY + barHeight / 2f, paint);
        float radius = getHeight() / 3f;
        canvas.drawCircle(left, centerY, radius, paint);
        canvas.drawCircle(right, centerY, radius, paint);
    }
}
