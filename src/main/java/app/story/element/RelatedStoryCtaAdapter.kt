/*
 * Binds one related story as a compact carousel tile whose whole container acts as the tap target.
 * The media view gets a fixed dark overlay once, when the holder is created. Each bind then sets
 * the data-binding element and the click listener, and flushes the binding at once.
 */
package app.story.element

import app.context.bindingContext
import app.resources.ColorRes2
import app.story.StoryElementItem
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.feature.story.model.elements.RelatedStoryElement
import app.adapter.BaseAdapter
import feature.story.databinding.RelatedStoryCarouselItemBinding

class RelatedStoryCtaAdapter(
    private val ctaButtonClickCallback: (StoryElementItem, String) -> Unit,
) : BaseAdapter<RelatedStoryCtaAdapter.CtaViewHolder>() {

    inner class CtaViewHolder(private val binding: RelatedStoryCarouselItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            var overlayColor = ContextCompat.getColor(binding.bindingContext, ColorRes2.gray_extra_dark)
            // 0.2 × 255 = 51, so the overlay is gray_extra_dark at about 20% opacity. SRC_OVER
            // draws it over the image.
            overlayColor = ColorUtils.setAlphaComponent(overlayColor, (0.2f * 255).toInt())

            binding.mediaView.setColorFilter(overlayColor, PorterDuff.Mode.SRC_OVER)
        }

        private fun onCtaClicked(item: StoryElementItem, ctaUrl: String, view: View) {
            ctaButtonClickCallback.invoke(item, ctaUrl)
        }

        fun bind(item: StoryElementItem) {
            val storyElement = item.storyElement as RelatedStoryElement
            binding.setElement(storyElement)
            val cta = storyElement.ctaButton
            // A listener is set only for a present CTA with a non-blank url. Both other branches
            // clear it so a recycled holder cannot fire the previous story's url.
            if (cta != null) {
                val ctaUrl = cta.url
                if (!ctaUrl.isNullOrBlank()) {
                    binding.container.setOnClickListener { view -> onCtaClicked(item, ctaUrl, view) }
                } else {
                    binding.container.setOnClickListener(null)
                }
            } else {
                binding.container.setOnClickListener(null)
            }
            // Applies the new element immediately, so views show the current story before the next
            // frame.
            binding.executePendingBindings()
        }
    }

    fun getStableId(item: StoryElementItem): Long {
        return item.id
    }

    fun bindItem(holder: CtaViewHolder, item: StoryElementItem) {
        holder.bind(item)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        bindItem(holder as CtaViewHolder, item as StoryElementItem)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): CtaViewHolder {
        val binding = RelatedStoryCarouselItemBinding.inflate(inflater, parent, false)
        return CtaViewHolder(binding)
    }
}
