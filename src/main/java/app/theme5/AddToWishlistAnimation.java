/*
 * Function2 singleton that builds the add-to-wishlist Lottie animation when it is invoked with a
 * Composer and a changed flag. invoke unboxes its arguments and forwards them to create, which
 * does the work inside a replaceable group. The two color overrides come from the current theme,
 * so they are read again on each call.
 */
package app.theme5;

import androidx.compose.runtime.Composer;

import app.resources.RawRes;
import app.theme2.CompositionLocals;

import kotlin.jvm.functions.Function2;

final class AddToWishlistAnimation implements Function2 {
    public static final AddToWishlistAnimation INSTANCE = new AddToWishlistAnimation();

    AddToWishlistAnimation() {
    }

    public final LottieAnimation create(Composer composer, int changed) {
        composer.startReplaceableGroup(-395732144);
        int animationRes = RawRes.add_to_wishlist;
        G.p_2[] dynamicPropertyArr = new G.p_2[2];
        CompositionLocals compositionLocals = CompositionLocals.INSTANCE;
        // The start palette's Lottie color goes to the layer path "Heart Outline Start" and the
        // end palette's color goes to "Heart Outline End". Both fill the two-entry array passed to
        // getLottieAnimation$default.
        dynamicPropertyArr[0] = HtgComposeUtils.colorProperty(compositionLocals.getTheme(composer, 6).getStartPalette().getLottieStartColor(), new String[]{"Heart Outline Start"}, false, 4, null);
        dynamicPropertyArr[1] = HtgComposeUtils.colorProperty(compositionLocals.getTheme(composer, 6).getEndPalette().getLottieEndColor(), new String[]{"Heart Outline End"}, false, 4, null);
        CustomHtgLottieAnimation lottieAnimation = HtgComposeUtils.getLottieAnimation$default(animationRes, dynamicPropertyArr, 0, 4, null);
        composer.endReplaceableGroup();
        return lottieAnimation;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return create((Composer) composer, ((Number) changed).intValue());
    }
}
