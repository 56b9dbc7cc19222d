package app.theme5

import androidx.compose.runtime.Composable
import app.ui3.LottieProperties

/**
 * An image that resolves, during composition, to the Lottie properties it is drawn with: a Lottie
 * asset loads and animates its composition, resolved [LottieProperties] return themselves.
 */
interface ImageSource {
    @Composable
    fun resolve(): LottieProperties
}
