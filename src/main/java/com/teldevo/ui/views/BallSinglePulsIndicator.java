/*
 * Draws three dots in a row and pulses each dot's size and opacity in a loop, with the dots
 * staggered in time. onCreateAnimators builds looping animators that write into the per-dot scale
 * and alpha arrays and request a redraw; draw reads those arrays on every frame.
 */
package com.teldevo.ui.views;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

import java.util.ArrayList;

public class BallSinglePulsIndicator extends Indicator {
    private static final long DURATION = 1000;
    /**
     * Per-dot current scale and alpha, indexed 0 to 2 from left to right; they hold SCALE and
     * ALPHA until each dot's animators first update.
     */
    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};
    private float[] alphaFloats = new float[]{ALPHA, ALPHA, ALPHA};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Six radii plus 8 px fit the smaller side: for 100x60 the radius is (60 - 8) / 6 ≈ 8.67,
        // x is 50 - 21.33 = 28.67, and the centres fall at 28.67, 50 and 71.33, so the middle dot
        // sits at the centre.
        float radius = (Math.min(getWidth(), getHeight()) - 8f) / 6f;
        // Three dots centred horizontally, 4px apart
        float x = getWidth() / 2 - (radius * 2 + 4);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + 4 * i;
            canvas.translate(translateX, y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            // Alpha 0.54 becomes 137 on the paint's 0 to 255 scale.
            paint.setAlpha((int) (alphaFloats[i] * 255));
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    public static final float SCALE = 1f;
    public static final float ALPHA = 0.54f;
    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Start delays of 0, 330 and 660 ms over a 1000 ms cycle put each dot about a third of a
        // cycle behind the one on its left.
        int[] delays = new int[]{0, 330, 660};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            ValueAnimator alphaAnim = ValueAnimator.ofFloat(ALPHA, 0.72f, ALPHA);
            alphaAnim.setDuration(DURATION);
            // -1 is ValueAnimator.INFINITE, so each animator loops until stopped; two animators
            // per dot make six in total.
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setStartDelay(delays[i]);
            addUpdateListener(alphaAnim, valueAnimator -> {
                alphaFloats[index] = (float) valueAnimator.getAnimatedValue();
                postInvalidate();
            });
            animators.add(alphaAnim);

            ValueAnimator scaleAnim = ValueAnimator.ofFloat( 0.75f,SCALE, 0.75f);
            scaleAnim.setDuration(DURATION);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, valueAnimator -> {
                scaleFloats[index] = (float) valueAnimator.getAnimatedValue();
                postInvalidate();
            });
            animators.add(scaleAnim);
        }
        return animators;
    }

}
