/*
 * Shows text-with-image elements whose media sits next to the text, through a data-bound layout.
 * createViewHolder inflates the row, bind casts the holder and item, and the holder's bind first
 * wires the link and CTA handlers, then sets the element on the binding and applies it. Only the
 * two callbacks live in the delegate.
 */
package app.story.element

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.story.StoryElementItem
import com.teldevo.feature.story.model.elements.TextWithImageStoryElement
import feature.story.databinding.NarrativeTextWithImageItemBinding

/**
 * A text-with-image element whose media sits beside, above or below the text. The binding places
 * the media from the element's position; this delegate adds the link and CTA clicks.
 */
class TextWithImageVariantAdapter(
    private val ctaButtonClickCallback: (StoryElementItem, String) -> Unit,
    private val linkClickCallback: (StoryElementItem, String) -> Unit,
) : BaseAdapter<TextWithImageVariantAdapter.TextWithImageVariantViewHolder>() {

    /**
     * The row is inflated unattached. The RecyclerView attaches it when it shows the row.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextWithImageVariantViewHolder {
        val binding = NarrativeTextWithImageItemBinding.inflate(inflater, parent, false)
        return TextWithImageVariantViewHolder(binding)
    }

    /**
     * This throws ClassCastException if it is given a holder or item that belongs to another
     * delegate.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as TextWithImageVariantViewHolder).bind(item as StoryElementItem)
    }

    inner class TextWithImageVariantViewHolder(
        private val binding: NarrativeTextWithImageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoryElementItem) {
            // Each bind makes new handlers that capture this item, so taps on a recycled holder go
            // with the item it shows now.
            binding.descriptionView.movementMethod = storyLinkMovement(item, linkClickCallback)
            binding.cta.setOnCtaClickListener { url -> ctaButtonClickCallback.invoke(item, url) }
            // Any element that is not a TextWithImageStoryElement makes this cast throw.
            binding.setElement(item.storyElement as TextWithImageStoryElement)
            // This applies the pending bindings immediately, so the row is measured with this
            // element rather than on a later frame.
            binding.executePendingBindings()
        }
    }
}
