/*
 * Shows text-with-image elements whose image sits behind the text, through a data-bound layout.
 * createViewHolder inflates the row, bind casts the holder and item, and the holder's bind sets
 * the click handlers before it passes the element to the binding and applies it. The delegate
 * itself keeps only the two callbacks.
 */
package app.story.element

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.story.StoryElementItem
import com.teldevo.feature.story.model.elements.TextWithImageStoryElement
import feature.story.databinding.NarrativeTextWithImageBackdropItemBinding

/**
 * A text-with-image element whose image is a backdrop behind the text. The binding sets media and
 * texts from the element; this delegate adds the link and CTA clicks.
 */
class TextWithImageAdapter(
    private val ctaButtonClickCallback: (StoryElementItem, String) -> Unit,
    private val linkClickCallback: (StoryElementItem, String) -> Unit,
) : BaseAdapter<TextWithImageAdapter.TextWithImageViewHolder>() {

    /**
     * The row is inflated without attaching it, because the RecyclerView adds it.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextWithImageViewHolder {
        val binding = NarrativeTextWithImageBackdropItemBinding.inflate(inflater, parent, false)
        return TextWithImageViewHolder(binding)
    }

    /**
     * A holder or item from another delegate throws ClassCastException here.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as TextWithImageViewHolder).bind(item as StoryElementItem)
    }

    inner class TextWithImageViewHolder(
        private val binding: NarrativeTextWithImageBackdropItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoryElementItem) {
            // The handlers are rebuilt on each bind and capture this item, so a recycled holder
            // never reports an earlier one.
            binding.descriptionView.movementMethod = storyLinkMovement(item, linkClickCallback)
            binding.cta.setOnCtaClickListener { url -> ctaButtonClickCallback.invoke(item, url) }
            // The cast throws unless the element is a TextWithImageStoryElement.
            binding.setElement(item.storyElement as TextWithImageStoryElement)
            // This applies the binding right away, so the row is laid out with this element's
            // content.
            binding.executePendingBindings()
        }
    }
}
