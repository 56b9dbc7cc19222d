/*
 * Models the sources an image can come from: a vector, a bitmap with a filter quality, a painter,
 * a Lottie animation, or a model handed to a Coil ImageLoader. Loader-backed providers can only be
 * built through the composable factory functions. These read the current Context to pick the
 * default loader and, for resource IDs, to build a resource URI. Both factory paths wrap the
 * source as a String in Model.Data.
 */
package app.ui3

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.ImageLoader
import coil.compose.AsyncImagePainter

sealed class ImageProvider {
    data class ImageVectorImageProvider(
        val imageVector: ImageVector
    ): ImageProvider()

    data class BitmapImageProvider(
        val imageBitmap: ImageBitmap,
        val filterQuality: FilterQuality
    ): ImageProvider()

    data class PainterImageProvider(
        val painter: Painter
    ): ImageProvider()

    /**
     * Private, so instances come only from Factory. transform and onError are stored as given, and
     * default to Coil's DefaultTransform and no callback.
     */
    class LoaderImageProvider private constructor(
        val model: Model,
        val imageLoader: ImageLoader,
        val transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
        val onError: ((AsyncImagePainter.State) -> Unit)?,
        val filterQuality: FilterQuality
    ): ImageProvider() {
        companion object Factory {
            /**
             * Turns a resource ID into a URI string, so the resource goes through the same Data
             * model as a URL.
             */
            @Composable
            operator fun invoke(
                resId: Int,
                transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
                onError: ((AsyncImagePainter.State) -> Unit)? = null,
                imageLoader: ImageLoader = Coil.imageLoader(LocalContext.current),
                filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
            )  = LoaderImageProvider(
                imageLoader = imageLoader,
                transform = transform,
                onError = onError,
                filterQuality = filterQuality,
                model = Model.Data (
                    data = resourceUri(resId).toString()
                ),
            )

            // Builds an android.resource:// URI pointing at the given resource.
            @Composable
            private fun resourceUri(resId: Int): Uri {
                // LocalContext is read here, in composable scope, because the remember block below
                // is not composable.
                val context = LocalContext.current
                return remember(resId) {
                    val r = context.resources
                    Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(r.getResourcePackageName(resId))
                        .appendPath(r.getResourceTypeName(resId))
                        .appendPath(r.getResourceEntryName(resId))
                        .build()
                }
            }

            /**
             * Passes the URL string through unchanged as the model, with the same defaults as the
             * resource overload.
             */
            @Composable
            operator fun invoke(
                url: String,
                transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
                onError: ((AsyncImagePainter.State) -> Unit)? = null,
                imageLoader: ImageLoader = Coil.imageLoader(LocalContext.current),
                filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
            ) = LoaderImageProvider(
                imageLoader = imageLoader,
                filterQuality = filterQuality,
                transform = transform,
                onError = onError,
                model = Model.Data (data = url)
            )
        }

        /**
         * Data accepts Any, though both factories shown store a String in it.
         */
        sealed class Model {
            data class Data(val data: Any) : Model()
        }
    }

    data class LottieImageProvider (
        val htgLottieProperties: LottieProperties
    ): ImageProvider()
}
