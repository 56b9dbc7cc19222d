/*
 * Drives a visibility callback from a Glide drawable request, so the owner can hide the image when
 * loading fails.
 */
package app.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Reports whether the loaded image should be visible: false when loading fails,
 * true once the resource is ready.
 */
class ImageVisibilityListener(
        private val isVisibleListener: (Boolean) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
    ): Boolean {
        isVisibleListener(false)
        // True marks the failure as handled, so Glide skips the target's own onLoadFailed and sets
        // no error drawable.
        return true
    }

    override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
    ): Boolean {
        isVisibleListener(true)
        // False lets Glide still hand the drawable to the target.
        return false
    }
}
