package media

import androidx.compose.runtime.Composable
import app.theme5.ImageSource
import app.ui3.ImageProvider
import app.ui3.rememberVectorProvider

/**
 * The image provider that draws [source] (a Lottie source resolves to its animation).
 */
@Composable
fun rememberImage(source: ImageSource): ImageProvider = source.rememberVectorProvider()
