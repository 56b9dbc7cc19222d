/*
 * Shows intro story elements through a data-bound layout. createViewHolder inflates the row, bind
 * casts the holder and item, and the holder's bind sets the click handlers before it hands the
 * element to the binding and applies it. No view state is kept in the delegate, so all it holds
 * are the two callbacks, which it shares across rows.
 */
package app.story.element

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.story.StoryElementItem
import com.teldevo.feature.story.model.elements.IntroStoryElement
import feature.story.databinding.NarrativeIntroItemBinding

/**
 * The intro of a story without a backdrop. The binding lays out texts, media, publisher and CTA
 * from the element; this delegate adds the link and CTA clicks.
 */
class IntroLinkAdapter(
    private val ctaButtonClickCallback: (StoryElementItem, String) -> Unit,
    private val linkClickCallback: (StoryElementItem, String) -> Unit,
) : BaseAdapter<IntroLinkAdapter.IntroLinkViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): IntroLinkViewHolder {
        // The row is inflated unattached because the RecyclerView attaches it.
        val binding = NarrativeIntroItemBinding.inflate(inflater, parent, false)
        return IntroLinkViewHolder(binding)
    }

    /**
     * A holder from another delegate, or an item that is not a StoryElementItem, throws
     * ClassCastException here.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as IntroLinkViewHolder).bind(item as StoryElementItem)
    }

    inner class IntroLinkViewHolder(
        private val binding: NarrativeIntroItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoryElementItem) {
            // Both handlers capture this item, so a recycled holder reports the item it shows now.
            binding.description.movementMethod = storyLinkMovement(item, linkClickCallback)
            binding.ctaButton.setOnCtaClickListener { url -> ctaButtonClickCallback.invoke(item, url) }
            // The element must be an IntroStoryElement or the cast throws.
            binding.setElement(item.storyElement as IntroStoryElement)
            // This applies the binding now, so the row is measured with this element's content.
            binding.executePendingBindings()
        }
    }
}
