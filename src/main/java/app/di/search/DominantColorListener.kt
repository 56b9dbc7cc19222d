/*
 * A Glide listener for bitmap loads. When an image loads, it reads the image's dominant colour and
 * passes it to the callback. It never consumes the load result itself.
 */
package app.di.search

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DominantColorListener(private val colorCallback: (Int) -> Unit) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean = false

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // generate works out the palette in the background, so the callback runs after this method
        // has already returned.
        Palette.from(resource).generate { palette ->
            dispatchDominantColor(palette)
        }
        // Returning false lets Glide still hand the bitmap to the target.
        return false
    }

    private fun dispatchDominantColor(palette: Palette?) {
        // If the image has no dominant swatch, the callback is not invoked.
        palette?.dominantSwatch?.rgb?.let(colorCallback)
    }
}
