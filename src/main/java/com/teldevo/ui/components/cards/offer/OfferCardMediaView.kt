/*
 * Displays one picture from an offer's media. setMedia or setOffer resets the view, collects
 * images followed by videos into mediaList, and has showCurrentMedia load the entry at
 * mediaPosition with Glide. Callers can move between entries with setVisibleMediaPosition and read
 * the position back, for example to restore it on a recycled card.
 */
package com.teldevo.ui.components.cards.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.Media
import com.teldevo.shared.common.model.Video
import com.teldevo.shared.common.model.offers.Offer
import app.databinding.OfferCardMediaBinding
import app.context.withErrorPlaceholder
import app.resources.IntegerRes
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class OfferCardMediaView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStysle: Int = 0
) : ConstraintLayout(context, attributeSet, defStysle) {

    private val binding = OfferCardMediaBinding.inflate(LayoutInflater.from(context), this, true)

    private val mediaList: MutableList<Media> = mutableListOf()
    private val requestOptions = RequestOptions()
        .centerCrop()
        .dontAnimate()
        .priority(Priority.IMMEDIATE)
        .withErrorPlaceholder(context)

    private var mediaPosition: Int = 0

    /**
     * Clears the picture as well as the list, so a reused view never shows the previous offer's
     * image while a new load is pending.
     */
    fun clear() {
        mediaList.clear()
        binding.image.setImageDrawable(null)
        mediaPosition = 0
    }

    fun setMedia(
        images: List<Image>,
        videos: List<Video>
    ) {
        clear()
        mediaList.addAll(images)
        mediaList.addAll(videos)
        showCurrentMedia()
        binding.executePendingBindings()
    }

    fun setOffer(offer: Offer) {
        setMedia(offer.images.orEmpty(), offer.videos.orEmpty())
    }

    private fun showCurrentMedia() {
        if (mediaList.isEmpty()) return
        // Falls back to the first entry when the stored position is past the end of the list.
        val media = mediaList[if (mediaPosition < mediaList.size) mediaPosition else 0]

        // Only Image entries are loaded; for other Media types the view is left unchanged.
        when (media) {
            is Image -> {
                loadImage(media)
                binding.image.visibility = VISIBLE
            }
        }
    }

    private fun loadImage(image: Image) {
        Glide.with(context)
            .load(image.medium)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade(resources.getInteger(IntegerRes.anim_duration_blink)))
            .into(binding.image)
    }

    @IntRange(from = 0)
    fun getVisibleMediaPosition(): Int = mediaPosition

    fun setVisibleMediaPosition(@IntRange(from = 0) position: Int) {
        // With three entries, position 3 is ignored and position 1 loads the second entry; passing
        // the current position does nothing.
        if (mediaPosition == position || position >= mediaList.size) return
        mediaPosition = position
        showCurrentMedia()
    }

    /**
     * The image gets the listener too, so taps that land on it reach the same handler as taps on
     * the card.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.image.setOnClickListener(listener)
    }

}
