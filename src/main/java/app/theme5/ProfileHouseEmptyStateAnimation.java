/*
 * Function2 singleton that builds the profile house empty state animation. It passes only the raw
 * resource to createSizeSpec, which returns a StandardHtgLottieAnimation instead of the custom
 * type, with no theme colors. invoke unboxes the changed flag and forwards to create.
 */
package app.theme5;

import androidx.compose.runtime.Composer;

import app.resources.RawRes;

import kotlin.jvm.functions.Function2;

final class ProfileHouseEmptyStateAnimation implements Function2 {
    public static final ProfileHouseEmptyStateAnimation INSTANCE = new ProfileHouseEmptyStateAnimation();

    ProfileHouseEmptyStateAnimation() {
    }

    public final LottieAnimation create(Composer composer, int changed) {
        composer.startReplaceableGroup(-613691974);
        StandardHtgLottieAnimation lottieAnimation = HtgComposeUtils.createSizeSpec(RawRes.profile_house_empty_state);
        composer.endReplaceableGroup();
        return lottieAnimation;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return create((Composer) composer, ((Number) changed).intValue());
    }
}
