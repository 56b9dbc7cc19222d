/*
 * Declares a controller that either starts an animation run or jumps to a progress point, each
 * returning an Object in continuation style. Each action has a static helper that fills omitted
 * arguments from the controller's current state and then delegates. Callers pass a bit mask in
 * which each set bit marks an argument to replace. A non-null final argument is rejected at once,
 * and defaults reflect the controller at the moment of the call.
 */
package app.lottie.compose;

import composition.AnimationComposition;

import kotlin.coroutines.Continuation;

public interface AnimatableController extends AnimatableState {

    // Fills in the default arguments selected by the bit mask, then delegates.
    public abstract class AnimatableDefaults {
        /**
         * The mask bits work as follows. Bits 2, 4, 8 and 16 read the iteration count, limit,
         * auto-play and speed from the controller. Bit 32 stops it and passes null as the
         * sub-component. Bit 64 derives progress from composition, that sub-component and the
         * chosen speed. Bits 128, 512 and 1024 give false, and 256 gives Immediately. Bit 1 is
         * never tested, so composition is always used as given. For example, mask 96 with speed -1
         * stops the controller and passes null with progress 1.0.
         */
        public static Object animateDefaults(AnimatableController animatableController, AnimationComposition composition, int i, int i2, boolean z, float f, AutocompleteDetailSubcomponent autocompleteDetailSubcomponent, float f2, boolean z2, RestartMode restartMode, boolean z3, boolean z4, Continuation continuation, int i3, Object obj) {
            AutocompleteDetailSubcomponent autocompleteDetailSubcomponent2;
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animate");
            }
            int iterationCount = (i3 & 2) != 0 ? animatableController.getIterationCount() : i;
            int iterationLimit = (i3 & 4) != 0 ? animatableController.getIterationLimit() : i2;
            boolean zIsAutoPlay = (i3 & 8) != 0 ? animatableController.isAutoPlay() : z;
            float speed = (i3 & 16) != 0 ? animatableController.getSpeed() : f;
            if ((i3 & 32) != 0) {
                animatableController.stop();
                autocompleteDetailSubcomponent2 = null;
            } else {
                autocompleteDetailSubcomponent2 = autocompleteDetailSubcomponent;
            }
            return animatableController.animate(composition, iterationCount, iterationLimit, zIsAutoPlay, speed, autocompleteDetailSubcomponent2, (i3 & 64) != 0 ? LottieAnimatableKt.computeProgress(composition, autocompleteDetailSubcomponent2, speed) : f2, (i3 & 128) != 0 ? false : z2, (i3 & 256) != 0 ? RestartMode.Immediately : restartMode, (i3 & 512) != 0 ? false : z3, (i3 & 1024) != 0 ? false : z4, continuation);
        }

        public static Object snapToDefaults(AnimatableController animatableController, AnimationComposition composition, float f, int i, boolean z, Continuation continuation, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snapTo");
            }
            if ((i2 & 1) != 0) {
                composition = animatableController.getComposition();
            }
            AnimationComposition targetComposition = composition;
            if ((i2 & 2) != 0) {
                f = animatableController.getProgress();
            }
            float f2 = f;
            int iterationCount = (i2 & 4) != 0 ? animatableController.getIterationCount() : i;
            // Bit 8 is tested after the target progress is settled, so the flag is true only when
            // that target differs from the current progress. If bit 2 also supplied the current
            // progress, the two match and the flag is false. reset uses mask 9, meaning bits 1 and
            // 8.
            if ((i2 & 8) != 0) {
                z = f2 != animatableController.getProgress();
            }
            return animatableController.snapToInternal(targetComposition, f2, iterationCount, z, continuation);
        }
    }

    Object animate(AnimationComposition composition, int i, int i2, boolean z, float f, AutocompleteDetailSubcomponent autocompleteDetailSubcomponent, float f2, boolean z2, RestartMode restartMode, boolean z3, boolean z4, Continuation continuation);

    Object snapToInternal(AnimationComposition composition, float f, int i, boolean z, Continuation continuation);
}
