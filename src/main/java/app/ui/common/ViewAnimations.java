/*
 * Static helpers for short view animations: a bouncing scale, a scale pulse, and a fade that ends
 * in a chosen visibility. Each helper first cancels the view's earlier animation of the same kind,
 * so repeated calls do not stack.
 */
package app.ui.common;

import app.resources.IntegerRes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

public abstract class ViewAnimations {

    public static void playBounceScale(final View view, float fromScale, float toScale) {
        view.clearAnimation();
        // The pivot is the view's center, fillAfter keeps the final scale once the animation ends,
        // and the start is delayed by the blink duration.
        Animation a = new ScaleAnimation(fromScale, toScale, fromScale, toScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setFillAfter(true);
        a.setInterpolator(new BounceInterpolator());
        a.setDuration(view.getResources().getInteger(IntegerRes.anim_duration_long));
        a.setStartOffset(view.getResources().getInteger(IntegerRes.anim_duration_blink));
        view.startAnimation(a);
    }

    /** Scales the view up a little and back to its size within durationMs. */
    public static void animatePulse(final View view, long durationMs) {
        view.animate().cancel();
        // Each half lasts durationMs / 2 using integer division; for example, 301 ms gives two
        // halves of 150 ms.
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(durationMs / 2)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(durationMs / 2).start())
                .start();
    }

    public static void fadeToVisibility(View view, final int visibility) {
        view.animate().cancel();
        // The animator keeps its listener across animations, so without clearing it an earlier
        // hide's end callback would also run after this fade.
        view.animate().setListener(null);
        if (visibility == View.VISIBLE) {
            // Alpha is reset to zero first so that showing always fades in from transparent, and
            // the view becomes visible immediately.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(view.getResources().getInteger(IntegerRes.anim_duration_short)).start();
            view.setVisibility(View.VISIBLE);
        } else {
            // Visibility changes only when the fade-out ends, so the view keeps its current
            // visibility while it fades.
            view.animate().alpha(0f).setDuration(view.getResources().getInteger(IntegerRes.anim_duration_short)).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(visibility);
                }
            }).start();
        }
    }

}
