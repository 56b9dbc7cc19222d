/*
 * Draws images in Compose from several kinds of source, and installs the process-wide Coil image
 * loader. configureImageLoader builds that loader once per context and hands it to Coil's
 * singleton. Image turns a ModifierScope into a Modifier and picks the drawing path from the
 * ImageProvider subtype. Bitmap, vector and painter providers go to the foundation Image, loader
 * models go to AsyncImage, and Lottie sources go to LottieAnimation. The two helpers at the end
 * build providers that Image accepts.
 */
package app.ui3

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.theme2.ComposeResources
import app.theme5.ImageSource
import app.ui.modifier.toModifier
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.transition.CrossfadeTransition

@Composable
fun configureImageLoader() {
    val context = LocalContext.current
    // The block runs on first composition and again only when the context changes, so
    // recomposition does not rebuild or replace the global loader.
    remember(context) {
        val builder = ImageLoader.Builder(context)
            .components(
                ComponentRegistry.Builder().apply {
                    add(SvgDecoder.Factory())
                    // API 28 and newer decode animated images with the platform ImageDecoder,
                    // while older versions fall back to Coil's GIF decoder; SVG support is added
                    // on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.build()
            )
            .transitionFactory(
                CrossfadeTransition.Factory()
            )
            .build()
        // Replaces Coil's singleton loader, so every later request that relies on the default
        // loader uses this configuration.
        Coil.setImageLoader(builder)
    }
}

@Composable
fun Image(
    imageProvider: ImageProvider,
    modifierScope: ModifierScope = ModifierScope,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null
) {
    // Converted once per call and shared by whichever branch runs below.
    val modifier = modifierScope.toModifier()
    when (imageProvider) {
        is ImageProvider.BitmapImageProvider -> androidx.compose.foundation.Image(
            bitmap = imageProvider.imageBitmap,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = imageProvider.filterQuality
        )

        is ImageProvider.ImageVectorImageProvider -> androidx.compose.foundation.Image(
            imageVector = imageProvider.imageVector,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )

        is ImageProvider.PainterImageProvider -> androidx.compose.foundation.Image(
            painter = imageProvider.painter,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )

        is ImageProvider.LoaderImageProvider -> {
            // Model.Data is the only model case handled here, and its data is passed to Coil
            // unchanged.
            when (val model = imageProvider.model) {
                is ImageProvider.LoaderImageProvider.Model.Data -> {
                    AsyncImage(
                        model = model.data,
                        contentDescription = contentDescription,
                        imageLoader = imageProvider.imageLoader,
                        modifier = modifier,
                        transform = imageProvider.transform,
                        onState = { state ->
                            if (state is AsyncImagePainter.State.Error) {
                                // Only error states reach the callback, so loading and success
                                // states are ignored, and nothing happens when onError is null.
                                imageProvider.onError?.invoke(state)
                            }
                        },
                        alignment = alignment,
                        contentScale = contentScale,
                        alpha = alpha,
                        colorFilter = colorFilter,
                        filterQuality = imageProvider.filterQuality
                    )
                }
            }
        }

        is ImageProvider.LottieImageProvider -> {
            // Only the properties, modifier and description reach the animation; alignment,
            // content scale, alpha and color filter play no part in this branch.
            LottieAnimation(imageProvider.htgLottieProperties, modifier, contentDescription)
        }
    }
}

/**
 * Resolves the source and wraps it in a Lottie provider. Nothing is remembered, so each
 * recomposition yields a new provider instance.
 */
@Composable
fun ImageSource.rememberVectorProvider() =
    ImageProvider.LottieImageProvider(this.resolve())

@Composable
fun rememberPainterImage(resId: Int): ImageProvider.PainterImageProvider {
    val painter = ComposeResources.painterResource(resId)
    // Keyed on the painter, so the same provider object comes back across recompositions for as
    // long as painterResource returns an equal painter.
    return remember(painter) { ImageProvider.PainterImageProvider(painter) }
}
