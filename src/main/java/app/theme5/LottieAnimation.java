/*
 * A themable item that resolves to LottieProperties under a Composer. Its nested fallback is what
 * enum implementations delegate createImageVector to, and it throws IllegalStateException instead
 * of returning a vector.
 */
package app.theme5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui3.LottieProperties;

import bridge.TypedBridge;

public interface LottieAnimation extends TypedBridge {

    // Lottie animations have no image vector; asking for one is an error.
    public static abstract class ImageVectorFallback {
        public static ImageVector createImageVector(LottieAnimation lottieAnimation, Composer composer, int i) {
            composer.startReplaceableGroup(-1613650441);
            throw new IllegalStateException("HtgLottieAnimation can only provide HtgLottieProperties via getHtgLottieProperties");
        }
    }

    /**
     * Called during composition, so it may read theme values through the given Composer.
     */
    LottieProperties resolve(Composer composer, int i);
}
