/*
 * Function2 singleton that builds the compass explore Lottie animation when it is invoked with a
 * Composer and a changed flag. invoke unboxes its arguments and forwards them to create, which
 * wraps the work in a replaceable group and reads both override colors from the current theme on
 * each call.
 */
package app.theme5;

import androidx.compose.runtime.Composer;

import app.resources.RawRes;
import app.theme2.CompositionLocals;

import kotlin.jvm.functions.Function2;

final class CompassExploreAnimation implements Function2 {
    public static final CompassExploreAnimation INSTANCE = new CompassExploreAnimation();

    CompassExploreAnimation() {
    }

    public final LottieAnimation create(Composer composer, int changed) {
        composer.startReplaceableGroup(337267392);
        int animationRes = RawRes.compass_explore;
        G.p_2[] dynamicPropertyArr = new G.p_2[2];
        CompositionLocals compositionLocals = CompositionLocals.INSTANCE;
        // The start palette color goes to the "Explore Icon Start" path and the end palette color
        // goes to "Explore Icon End".
        dynamicPropertyArr[0] = HtgComposeUtils.colorProperty(compositionLocals.getTheme(composer, 6).getStartPalette().getLottieStartColor(), new String[]{"Explore Icon Start"}, false, 4, null);
        dynamicPropertyArr[1] = HtgComposeUtils.colorProperty(compositionLocals.getTheme(composer, 6).getEndPalette().getLottieEndColor(), new String[]{"Explore Icon End"}, false, 4, null);
        CustomHtgLottieAnimation lottieAnimation = HtgComposeUtils.getLottieAnimation$default(animationRes, dynamicPropertyArr, 0, 4, null);
        composer.endReplaceableGroup();
        return lottieAnimation;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return create((Composer) composer, ((Number) changed).intValue());
    }
}
