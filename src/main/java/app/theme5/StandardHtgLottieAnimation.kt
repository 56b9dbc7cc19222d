/*
 * Plays a Lottie animation once from a raw JSON resource and recolours it from the theme's colour
 * tokens. It scans the JSON text for layer names that mark tokens or gradients, looks each token
 * up in the token map, and turns the results into dynamic properties. The same JSON string feeds
 * both the composition and the layer scan.
 */
package app.theme5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.airbnb.lottie.compose.LottieCompositionSpec
import app.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.io.InputStream
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.theme2.ComposeResources
import app.ui3.LottieProperties

data class StandardHtgLottieAnimation(
    private val resId: Int
) : LottieAnimation {

    @Composable
    override fun resolve(): LottieProperties {
        // The text is read in full on each call to resolve, and the stream is closed after
        // reading.
        val jsonString = readStream(ComposeResources.rawResourceStream(resId))

        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.JsonString(jsonString)
        )

        // With no iterations argument the animation plays once.
        val progress by animateLottieCompositionAsState(composition)

        val dynamicProperties = LottieDynamicProperties(
            populateColorLayers(jsonString)
        )

        return LottieProperties(
            composition = composition,
            progress = { progress },
            dynamicProperties = dynamicProperties
        )
    }

    @Composable
    private fun populateColorLayers(jsonString: String): List<LottieDynamicProperty<*>> {
        // Returns the plain token layers and the gradient token lists found in the JSON text.
        val (colorLayers, gradientLayers) = parseColorLayers(jsonString)

        val colorMap = colorTokens()

        // getValue throws NoSuchElementException if a layer's token has no colour in the map. The
        // "**" key-path segment matches the layer at any depth.
        val colorLayersResolved = colorLayers.map { colorLayer ->
            colorFilterPaths(
                accent = colorMap.getValue(colorLayer),
                "**", colorLayer
            )
        }

        val gradients = gradientLayers.map { gradient ->
            val gradientColorList = mutableListOf<Color>()

            // For tokens [a, b, c] the list becomes a, a–b mix, b, b–c mix, c, which is 2n−1
            // colours for n tokens.
            gradient.forEachIndexed { index, prefix ->
                val base = colorMap.getValue(prefix)
                // Uses get rather than getValue, so an unknown next token only skips the midpoint.
                // The base lookup throws when that token's turn comes.
                val next = gradient.getOrNull(index.inc())?.let(colorMap::get)
                // Half-transparent next stop blended over the current one
                val delta = next?.copy(alpha = 0.5f)?.compositeOver(base)

                gradientColorList.addAll(listOfNotNull(base, delta).toImmutableList())
            }

            // The joined name rebuilds the original layer name exactly, because parsing split it
            // on the same " to " separator.
            colorListPaths(
                colors = gradientColorList,
                "**", "Gradient: ${gradient.joinToString(" to ")}"
            )
        }

        return colorLayersResolved + gradients
    }

    /**
     * Holds the scan result: single token names, and each gradient's ordered token list.
     */
    private data class HtgColorLayers(
        val colors: ImmutableList<String>,
        val gradientLists: ImmutableList<ImmutableList<String>>
    )

    // Layer names starting with "htg/" are color tokens; "Gradient: a to b" names list the gradient's tokens
    private fun parseColorLayers(jsonString: String): HtgColorLayers {
        /**
         * Matches only the form key, colon, one space, then a quoted value containing no quotes.
         * distinct keeps each name once, so each layer gets a single property.
         */
        val allNames = Regex("\"nm\": \"([^\"]+)\"")
            .findAll(jsonString)
            .map { it.groupValues[1] }
            .toList()
            .distinct()

        return HtgColorLayers(
            colors = allNames.filter { it.startsWith("htg/") }.toImmutableList(),
            gradientLists = allNames.filter { it.startsWith("Gradient: ") }
                .map { it.removePrefix("Gradient: ").split(" to ").toImmutableList() }
                .toImmutableList()
        )
    }

    /**
     * Decodes the stream as UTF-8, and use closes the reader and the stream even when reading
     * throws.
     */
    private fun readStream(stream: InputStream): String {
        return stream.bufferedReader().use { it.readText() }
    }
}
