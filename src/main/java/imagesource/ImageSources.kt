/*
 * Wraps a raw Lottie resource id as an ImageSource whose composable resolve loads the composition
 * and turns its animation into LottieProperties; as a data class, two sources with the same id are
 * equal.
 */
package imagesource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.theme5.ImageSource
import app.ui3.LottieProperties
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The image source of a raw Lottie resource: it loads the composition and plays it once.
 */
fun imageSourceOf(rawResId: Int): ImageSource = RawLottieSource(rawResId)

private data class RawLottieSource(private val rawResId: Int) : ImageSource {
    @Composable
    override fun resolve(): LottieProperties {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawResId))
        val progress by animateLottieCompositionAsState(composition)
        // The progress goes out as a lambda, so the consumer reads each frame's value instead of
        // one captured when resolve ran.
        return LottieProperties(composition = composition, progress = { progress })
    }
}
