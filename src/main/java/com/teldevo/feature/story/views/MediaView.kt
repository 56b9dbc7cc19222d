/*
 * Shows the picture for a story's media source, loaded with Glide and clipped to the placeholder
 * background's outline. Setting mediaSource or changing visibility both run updateMedia, which
 * loads only while the view is VISIBLE. A source set on a hidden view therefore loads once the
 * view is shown. If imageColorCallback is set when a load starts, that request gets a
 * DominantColorListener that reports a color through the callback.
 */
package com.teldevo.feature.story.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.context.callIfNotNull
import app.di.search.DominantColorListener
import app.resources.DrawableRes2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.teldevo.feature.story.model.Media
import com.teldevo.feature.story.model.elements.MediaSourceStoryElement
import com.teldevo.feature.story.model.image
import app.logging.AppLogger
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class MediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    var mediaSource: MediaSourceStoryElement? = null
        set(value) {
            field = value
            updateMedia(value)
        }

    /**
     * This is read when a load starts, so changing it later does not affect a request already in
     * flight.
     */
    var imageColorCallback: ((color: Int) -> Unit)? = null

    init {
        setBackgroundResource(DrawableRes2.composition_picture_placeholder)
        // Clipping to the background's outline gives the bitmap the placeholder's shape.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun createColorCallback(): RequestListener<Bitmap>? {
        return imageColorCallback?.let {
            DominantColorListener(it)
        }
    }
    private fun loadImage(media: Media) {
        // Loads the medium-size image as a bitmap into a custom target rather than into the view
        // directly, so the result reaches the view through onResourceReady.
        Glide.with(this).asBitmap().load(media.image.medium).listener(createColorCallback())
            .priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transition(BitmapTransitionOptions.withCrossFade()).centerCrop().into(object : CustomTarget<Bitmap>() {
                // A cleared request's bitmap goes back to Glide's pool, so the view stops showing it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    setImageDrawable(placeholder)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setImageBitmap(resource)
                }
            })
    }

    private fun updateMedia(element: MediaSourceStoryElement?) {
        // A null source is logged only when the view is visible. A hidden view neither logs nor
        // loads.
        if (element == null && visibility == View.VISIBLE) {
            AppLogger.log("Invalid Media source provided.")
        } else if (visibility == View.VISIBLE) {
            // The retrieved value is cast to Media before it is passed to loadImage.
            element?.retrieveMedia().callIfNotNull({ logNoMedia() }) { loadImage(it as Media) }
        }
    }

    private fun logNoMedia() {
        AppLogger.log("No valid Media available.")
    }

    /**
     * Every visibility change runs updateMedia again. Becoming VISIBLE starts a load, while GONE
     * or INVISIBLE does nothing further.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateMedia(mediaSource)
    }
}
