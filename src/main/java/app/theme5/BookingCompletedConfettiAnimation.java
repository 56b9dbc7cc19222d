/*
 * Function2 singleton that builds the booking-completed confetti Lottie animation when it is
 * invoked with a Composer. Unlike the themed animations, it passes an empty array, so no theme
 * colors are applied. invoke unboxes the changed flag and forwards to create.
 */
package app.theme5;

import androidx.compose.runtime.Composer;

import app.resources.RawRes;

import kotlin.jvm.functions.Function2;

final class BookingCompletedConfettiAnimation implements Function2 {
    public static final BookingCompletedConfettiAnimation INSTANCE = new BookingCompletedConfettiAnimation();

    BookingCompletedConfettiAnimation() {
    }

    public final LottieAnimation create(Composer composer, int changed) {
        composer.startReplaceableGroup(-1754551687);
        CustomHtgLottieAnimation lottieAnimation = HtgComposeUtils.getLottieAnimation$default(RawRes.booking_completed_confetti, new G.p_2[0], 0, 4, null);
        composer.endReplaceableGroup();
        return lottieAnimation;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return create((Composer) composer, ((Number) changed).intValue());
    }
}
