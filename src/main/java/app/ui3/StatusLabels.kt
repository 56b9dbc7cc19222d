/*
 * Plays a raw-resource Lottie animation as a compact status indicator. The composition is loaded
 * and remembered. Its progress is animated in an endless loop while playing is true. A
 * colour-filter dynamic property recolours the animation before it is drawn at a fixed size.
 */
package app.ui3

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.theme2.CompositionLocals
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.teldevo.R

/**
 * A status label (the Kotlin form of StatusLabel.java): the theme's looping dots animation,
 * 42 by 16 dp, every layer tinted with [color] (the neutral strong border colour unless told),
 * playing while [playing] is true.
 */
object StatusLabel {

    @Composable
    fun show(color: Color = CompositionLocals.theme.neutral.first, playing: Boolean = true) {
        // Delegated state that stays null until the raw resource has loaded.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.dotties))
        // IterateForever loops with no end; isPlaying false stops progress from advancing.
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = playing,
            iterations = LottieConstants.IterateForever,
        )
        // The "**" key path matches every layer. SRC_ATOP paints the colour only over each layer's
        // existing pixels, so shapes keep their transparency. The filter is rebuilt from color on
        // each recomposition.
        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_ATOP),
                "**",
            )
        )
        // Drawn at a fixed size of 42 by 16 dp, whatever the caller's layout.
        LottieAnimation(
            properties = LottieProperties(
                composition = composition,
                progress = { progress },
                dynamicProperties = dynamicProperties,
            ),
            modifier = Modifier.size(42.dp, 16.dp),
        )
    }
}
