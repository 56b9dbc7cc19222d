/*
 * Creates controllers, keeps one per composable call site across recompositions, and picks the
 * start progress for a given speed. reset stops a controller and snaps it back to that start
 * progress through the snapTo default-argument helper. If the snap suspends, reset passes the
 * suspension marker on.
 */
package app.lottie.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import composition.AnimationComposition;

import coroutines.CoroutineMarkers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class LottieAnimatableKt {
    public static final AnimatableController create() {
        return new AbValuesKt();
    }

    public static final float computeProgress(AnimationComposition composition, AutocompleteDetailSubcomponent autocompleteDetailSubcomponent, float f) {
        return computeProgressValue(composition, autocompleteDetailSubcomponent, f);
    }

    // A negative speed starts at the end, any other speed at the start.
    private static final float computeProgressValue(AnimationComposition composition, AutocompleteDetailSubcomponent autocompleteDetailSubcomponent, float f) {
        // Only the sign of speed decides the result; composition and the sub-component do not
        // change it. -0.0f counts as non-negative and gives 0.0, while NaN fails every comparison
        // and gives 1.0.
        return (f >= 0.0f || composition != null) ? (composition == null || f >= 0.0f) ? 0.0f : 1.0f : 1.0f;
    }

    public static final AnimatableController rememberLottieAnimatable(Composer composer, int i) {
        composer.startReplaceableGroup(2024497114);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2024497114, i, -1, "com.airbnb.lottie.compose.rememberLottieAnimatable (LottieAnimatable.kt:28)");
        }
        composer.startReplaceableGroup(-610207850);
        // The stored value is read first and a controller is created only on Empty, so every later
        // recomposition at this call site gets the same controller back.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = create();
            composer.updateRememberedValue(rememberedValue);
        }
        AnimatableController animatableController = (AnimatableController) rememberedValue;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return animatableController;
    }

    public static final Object reset(AnimatableController animatableController, Continuation continuation) {
        AnimationComposition composition = animatableController.getComposition();
        animatableController.stop();
        // Composition is passed as null, but mask 9 sets bits 1 and 8, so the helper takes the
        // controller's composition and sets the flag when the target differs from current
        // progress. For example, speed -2 targets progress 1.0 with iteration count 1.
        Object result = AnimatableController.AnimatableDefaults.snapToDefaults(animatableController, null, computeProgressValue(composition, null, animatableController.getSpeed()), 1, false, continuation, 9, null);
        return result == CoroutineMarkers.suspendedMarker() ? result : Unit.INSTANCE;
    }
}
