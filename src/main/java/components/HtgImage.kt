package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember as rememberValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/** Where an [HtgImage] comes from: a remote URL (loaded with Coil) or a drawable resource. */
sealed class HtgImageSource {

    data class Url(val url: String) : HtgImageSource() {
        companion object {
            /** The source for [url], kept across recompositions while the URL stays the same. */
            @Composable
            fun remember(url: String): Url = rememberValue(url) { Url(url) }
        }
    }

    data class Resource(@DrawableRes val resId: Int) : HtgImageSource()

    object Remote {
        fun fromUrl(url: String): HtgImageSource = Url(url)
    }
}

/** Draws [source] into [modifier]'s bounds, scaled by [contentScale]. */
@Composable
fun HtgImage(
    source: HtgImageSource,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    when (source) {
        is HtgImageSource.Url -> AsyncImage(
            model = source.url,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
        )
        is HtgImageSource.Resource -> Image(
            painter = painterResource(source.resId),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
        )
    }
}
