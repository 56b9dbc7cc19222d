/*
 * Adapts optional Kotlin lambdas to the platform Animatable2 and AndroidX Animatable2Compat
 * animation callbacks, and maps a coil Dimension plus Scale to a pixel size. Both callback
 * factories ignore the drawable argument and treat a null lambda as nothing to do. Callers can
 * therefore pass only a start action or only an end action.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import coil.size.Dimension;
import coil.size.Scale;

public abstract class AnimationCallbacks {
    public static final Animatable2.AnimationCallback animationCallback(Function0 onStart, Function0 onEnd) {
        return new Animatable2.AnimationCallback() {
            @Override // android.graphics.drawable.Animatable2.AnimationCallback
            public final void onAnimationStart(Drawable drawable) {
                if (onStart != null) {
                    onStart.invoke();
                }
            }

            @Override // android.graphics.drawable.Animatable2.AnimationCallback
            public final void onAnimationEnd(Drawable drawable) {
                if (onEnd != null) {
                    onEnd.invoke();
                }
            }
        };
    }

    public static final Animatable2Compat.AnimationCallback compatAnimationCallback(Function0 onStart, Function0 onEnd) {
        return new Animatable2Compat.AnimationCallback() {
            @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
            public final void onAnimationStart(Drawable drawable) {
                if (onStart != null) {
                    onStart.invoke();
                }
            }

            @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
            public final void onAnimationEnd(Drawable drawable) {
                if (onEnd != null) {
                    onEnd.invoke();
                }
            }
        };
    }

    /**
     * Reading Bitmap.Config.HARDWARE requires API 26 or later.
     */
    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }

    /**
     * A Pixels dimension gives its px value unchanged, so Pixels(300) gives 300. Any other
     * dimension yields an extreme chosen by scale: Integer.MAX_VALUE for FIT and Integer.MIN_VALUE
     * for FILL. An unlisted scale throws NoWhenBranchMatchedException.
     */
    public static final int resolveSize(Dimension dimension, Scale scale) {
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
        }
        switch (scale) {
            case FIT:
                return Integer.MAX_VALUE;
            case FILL:
                return Integer.MIN_VALUE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
