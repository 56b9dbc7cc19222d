package app.lottie

import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Tints every content of the animation layer named layerName, and its sublayers, with color.
 */
fun LottieAnimationView.setLayerColor(layerName: String, @ColorInt color: Int) {
    addValueCallback(
        KeyPath(layerName, "**"),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback(SimpleColorFilter(color)),
    )
}
