/*
 * A RecyclerView adapter delegate that inflates gallery image cards and binds each Image to one of
 * them. On bind, the holder loads the image's large version with Glide as a center-cropped,
 * high-priority request that cross-fades in, then sets the card's aspect ratio. A tap on the image
 * reports the holder's current adapter position to the shared view model. When a view is recycled
 * or fails to recycle, the holder's Glide request is cleared before control passes to the base
 * adapter.
 */
package imagegallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.context.bindingContext
import app.context.withErrorPlaceholder
import app.databinding.GalleryOverviewImageItemBinding
import app.resources.IntegerRes
import app.ui2.GalleryOverviewViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.teldevo.shared.common.model.Image

class ImageAdapterDelegate(private val viewModel: GalleryOverviewViewModel) :
    BaseAdapter<ImageAdapterDelegate.ImageViewHolder>() {

    inner class ImageViewHolder(
        private val binding: GalleryOverviewImageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One Glide request manager per holder, tied to the image view and reused on every bind.
         */
        private val imageRequests = Glide.with(binding.image)
        /**
         * The blink animation duration is reused as the cross-fade length.
         */
        private val blinkDuration = binding.root.resources.getInteger(IntegerRes.anim_duration_blink)

        init {
            // The listener is registered once per holder, so rebinding does not stack listeners.
            binding.image.setOnClickListener(::onCardClick)
        }

        private fun onCardClick(view: View) {
            // The position is read at click time rather than bind time, so it reflects any moves
            // since the bind.
            viewModel.onImageSelected(bindingAdapterPosition)
        }

        /**
         * This only has an effect when the card sits in a ConstraintLayout; any other params are
         * left untouched.
         */
        private fun MaterialCardView.applyAspectRatio(ratio: String) {
            (layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = ratio
        }

        fun bind(image: Image) {
            imageRequests
                .load(image.large)
                .apply(
                    RequestOptions().centerCrop()
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .withErrorPlaceholder(binding.bindingContext)
                )
                .transition(DrawableTransitionOptions.withCrossFade(blinkDuration))
                .into(binding.image)
            // Images without an aspect ratio fall back to a 16:9 card.
            binding.card.applyAspectRatio(image.aspectRatio?.toString() ?: "16:9")
        }

        fun unbind() {
            // Clearing cancels any pending load, so a reused holder does not show or receive the
            // previous image.
            imageRequests.clear(binding.image)
        }
    }

    fun getItemId(item: Image): Long {
        // Images with equal hash codes get the same ID.
        return item.hashCode().toLong()
    }

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ImageViewHolder {
        return ImageViewHolder(GalleryOverviewImageItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Items of any other type fail the cast and throw.
        onBindViewHolder(holder as ImageAdapterDelegate.ImageViewHolder, item as Image)
    }

    fun onBindViewHolder(holder: ImageViewHolder, image: Image) {
        holder.bind(image)
    }

    fun onFailedToRecycleView(holder: ImageViewHolder): Boolean {
        // The request is cleared before the base class decides the recycle outcome.
        holder.unbind()
        return super.onFailedToRecycleView(holder)
    }

    fun onViewRecycled(holder: ImageViewHolder) {
        holder.unbind()
        super.onRecycled(holder)
    }
}
