/*
 * Resolves a Lottie animation from a raw resource into the properties a player needs. It plays for
 * a fixed number of iterations with dynamic properties supplied by the caller.
 */
package app.theme5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieCompositionSpec
import app.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.collections.immutable.ImmutableList
import app.ui3.LottieProperties

data class CustomHtgLottieAnimation(
    private val resId: Int,
    private val dynamicProperties: ImmutableList<LottieDynamicProperty<*>>,
    private val iterations: Int
) : LottieAnimation {

    @Composable
    override fun resolve(): LottieProperties {
        // The composition is null until the resource has loaded, so consumers must cope with a
        // missing composition on early frames.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(resId)
        )

        val progress by animateLottieCompositionAsState(composition, iterations = iterations)

        // The initializer reads the constructor property, because the local is not in scope until
        // it is declared.
        val dynamicProperties = LottieDynamicProperties(dynamicProperties)

        // Passing progress as a lambda keeps the per-frame state read out of this function and
        // inside whoever invokes it.
        return LottieProperties(
            composition = composition,
            progress = { progress },
            dynamicProperties = dynamicProperties
        )
    }
}
