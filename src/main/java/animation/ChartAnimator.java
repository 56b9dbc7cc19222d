package animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Animates the x- and y-axis phases of a chart.
 */
public class ChartAnimator {

    /** listener that is notified upon animation updates */
    private ValueAnimator.AnimatorUpdateListener updateListener;
    
    /** the y-axis phase of the animation */
    protected float phaseY = 1;

    /** the x-axis phase of the animation */
    protected float phaseX = 1;
    
    /**
     * The listener is attached to only one of the two animators each time animate runs.
     */
    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.updateListener = listener;
    }
    
    /**
     * Creates an animator for the x-axis phase with the given duration and easing.
     */
    private ObjectAnimator animateX(
            int durationMillisX, Easing.EasingFunction easing) {

        // ObjectAnimator finds the "phaseX" property by name at runtime, so this string must stay
        // in step with that property's name. The phase runs from 0 to 1.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        animatorX.setInterpolator(easing);
        animatorX.setDuration(durationMillisX);

        return animatorX;
    }


    /**
     * Creates an animator for the y-axis phase with the given duration and easing.
     */
    private ObjectAnimator animateY(
            int durationMillis, Easing.EasingFunction easing) {

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animatorY.setInterpolator(easing);
        animatorY.setDuration(durationMillis);

        return animatorY;
    }
    
    /**
     * Animates values along both the X and Y axes at the same time, with linear easing.
     */
    public void animate(int durationMillisX, int durationMillisY) {
        animateWithInterpolators(durationMillisX, durationMillisY,
                Easing.LINEAR, Easing.LINEAR);
    }

    /**
     * Animates values along both the X and Y axes at the same time, with the given easings.
     */
    public void animateWithInterpolators(int durationMillisX, int durationMillisY,
            Easing.EasingFunction easingX, Easing.EasingFunction easingY) {

        // Each call creates new animators. Animators from an earlier call are not cancelled here.
        ObjectAnimator xAnimator = animateX(durationMillisX, easingX);
        ObjectAnimator yAnimator = animateY(durationMillisY, easingY);

        // make sure only one animator produces update-callbacks.
        if (durationMillisX > durationMillisY)
            xAnimator.addUpdateListener(updateListener);
        else
            yAnimator.addUpdateListener(updateListener);

        // Both animators start in the same call, so the two phases begin together.
        xAnimator.start();
        yAnimator.start();
    }

    /**
     * This gets the y-axis phase of the animation.
     * 
     * @return float value of the phase that is currently calculated
     */
    public float getPhaseY() {
        return phaseY;
    }

    /**
     * This gets the x-axis phase of the animation.
     * 
     * @return float value of the phase that is currently calculated
     */
    public float getPhaseX() {
        return phaseX;
    }

    /**
     * This modifys the y-axis phase of the animation.
     *
     * @param phase float value between 0 - 1
     */
    public void setPhaseY(float phase) {
        phaseY = phase;
    }

    /**
     * This modifys the x-axis phase of the animation.
     *
     * @param phase float value between 0 - 1
     */
    public void setPhaseX(float phase) {
        phaseX = phase;
    }
}
