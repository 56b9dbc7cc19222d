/*
 * Function2 singleton that builds the dotties Lottie animation with an empty array and no theme
 * colors. It calls getLottieAnimation directly with Integer.MAX_VALUE as the third argument, where
 * the themed animations use the $default variant.
 */
package app.theme5;

import androidx.compose.runtime.Composer;

import app.resources.RawRes;

import kotlin.jvm.functions.Function2;

final class DottiesAnimation implements Function2 {
    public static final DottiesAnimation INSTANCE = new DottiesAnimation();

    DottiesAnimation() {
    }

    public final LottieAnimation create(Composer composer, int changed) {
        composer.startReplaceableGroup(-432543269);
        CustomHtgLottieAnimation lottieAnimation = HtgComposeUtils.getLottieAnimation(RawRes.dotties, new G.p_2[0], Integer.MAX_VALUE);
        composer.endReplaceableGroup();
        return lottieAnimation;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return create((Composer) composer, ((Number) changed).intValue());
    }
}
