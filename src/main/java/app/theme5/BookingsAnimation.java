/*
 * Function2 singleton that builds the bookings Lottie animation when it is invoked with a Composer
 * and a changed flag. invoke unboxes its arguments and forwards them to create, which wraps the
 * work in a replaceable group and reads both override colors from the current theme.
 */
package app.theme5;

import androidx.compose.runtime.Composer;

import app.resources.RawRes;
import app.theme2.CompositionLocals;

import kotlin.jvm.functions.Function2;

final class BookingsAnimation implements Function2 {
    public static final BookingsAnimation INSTANCE = new BookingsAnimation();

    BookingsAnimation() {
    }

    public final LottieAnimation create(Composer composer, int changed) {
        composer.startReplaceableGroup(-1698125543);
        int animationRes = RawRes.bookings;
        G.p_2[] dynamicPropertyArr = new G.p_2[2];
        CompositionLocals compositionLocals = CompositionLocals.INSTANCE;
        // The theme's start Lottie color goes to the "Bookings Start" path and the end color goes
        // to "Bookings End".
        dynamicPropertyArr[0] = HtgComposeUtils.colorProperty(compositionLocals.getTheme(composer, 6).getStartPalette().getLottieStartColor(), new String[]{"Bookings Start"}, false, 4, null);
        dynamicPropertyArr[1] = HtgComposeUtils.colorProperty(compositionLocals.getTheme(composer, 6).getEndPalette().getLottieEndColor(), new String[]{"Bookings End"}, false, 4, null);
        CustomHtgLottieAnimation lottieAnimation = HtgComposeUtils.getLottieAnimation$default(animationRes, dynamicPropertyArr, 0, 4, null);
        composer.endReplaceableGroup();
        return lottieAnimation;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return create((Composer) composer, ((Number) changed).intValue());
    }
}
