package app.theme5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui3.LottieProperties;

import kotlin.jvm.functions.Function2;

/**
 * Enumerates the app's Lottie animations, and each constant holds the Function2 singleton that
 * builds it. resolve asks currentAnimation for a freshly built LottieAnimation and then resolves
 * that to LottieProperties, each step inside its own replaceable group.
 */
public enum LottieAnimationType implements LottieAnimation {
    ProfileHouseEmptyState(ProfileHouseEmptyStateAnimation.INSTANCE),
    Dotties(DottiesAnimation.INSTANCE),
    AddToWishlist(AddToWishlistAnimation.INSTANCE),
    Bookings(BookingsAnimation.INSTANCE),
    CompassExplore(CompassExploreAnimation.INSTANCE),
    Profile(ProfileAnimation.INSTANCE),
    Robot(RobotAnimation.INSTANCE),
    Search(SearchAnimation.INSTANCE),
    WishList(WishListAnimation.INSTANCE),
    BookingCompletedConfetti(BookingCompletedConfettiAnimation.INSTANCE);

    /**
     * Entry list over values(), in declaration order.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final Function2 animationFactory;

    LottieAnimationType(Function2 function2) {
        this.animationFactory = function2;
    }

    @Override
    public ImageVector createImageVector(Composer composer, int i) {
        // Delegates to the fallback, so asking any constant for an image vector throws
        // IllegalStateException.
        return LottieAnimation.ImageVectorFallback.createImageVector(this, composer, i);
    }

    @Override
    public LottieProperties resolve(Composer composer, int i) {
        composer.startReplaceableGroup(627897998);
        // The incoming flags are masked with 14 before currentAnimation is called, and the built
        // animation is resolved with flags 0.
        LottieProperties resolve = currentAnimation(composer, i & 14).resolve(composer, 0);
        composer.endReplaceableGroup();
        return resolve;
    }

    public final LottieAnimation currentAnimation(Composer composer, int i) {
        composer.startReplaceableGroup(-2451164);
        // The factory runs on every call with changed set to 0, so each resolve rebuilds the
        // animation from the current theme.
        LottieAnimation lottieAnimation = (LottieAnimation) this.animationFactory.invoke(composer, 0);
        composer.endReplaceableGroup();
        return lottieAnimation;
    }
}
