/*
 * Shows intro story elements that are drawn over their media. createViewHolder inflates the
 * backdrop row, bind casts the holder and item, and the holder's bind fills the background,
 * publisher, title, subtitle and CTA directly from the IntroStoryElement. Each bind sets every one
 * of these views again, so a recycled row keeps nothing from the item it showed before.
 */
package app.story.element

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.story.StoryElementItem
import com.teldevo.feature.story.model.elements.IntroStoryElement
import feature.story.databinding.StoryElementIntroBackdropItemBinding

/**
 * The intro of a story whose media is a backdrop: the media fills the card and the publisher,
 * texts and CTA lie on it. The layout declares no variables, so the views are set here.
 */
class PublisherIntroAdapter(
    private val ctaButtonClickCallback: (StoryElementItem, String) -> Unit,
    private val linkClickCallback: (StoryElementItem, String) -> Unit,
) : BaseAdapter<PublisherIntroAdapter.PublisherIntroViewHolder>() {

    /**
     * The row is inflated unattached, because the RecyclerView attaches it.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): PublisherIntroViewHolder {
        val binding = StoryElementIntroBackdropItemBinding.inflate(inflater, parent, false)
        return PublisherIntroViewHolder(binding)
    }

    /**
     * A foreign holder or an item that is not a StoryElementItem makes this cast throw.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as PublisherIntroViewHolder).bind(item as StoryElementItem)
    }

    inner class PublisherIntroViewHolder(
        private val binding: StoryElementIntroBackdropItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoryElementItem) {
            // The cast throws for any element that is not an IntroStoryElement.
            val element = item.storyElement as IntroStoryElement
            // The element is the source of the media that fills the card.
            binding.background.mediaSource = element

            // The publisher view is hidden when the element has no publisher. setPublisher is
            // still called with whatever value the element holds.
            binding.publisher.visibility = if (element.publisher != null) View.VISIBLE else View.GONE
            binding.publisher.setPublisher(element.publisher)
            binding.title.text = element.title
            // The subtitle is hidden when it is null or empty. Its text is assigned anyway so a
            // recycled row holds the current value.
            binding.subtitle.visibility = if (element.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.subtitle.text = element.subTitle

            binding.ctaButton.setCta(element.ctaButton)
            // The listener is replaced on each bind, so a click reports the item now shown.
            binding.ctaButton.setOnCtaClickListener { url -> ctaButtonClickCallback.invoke(item, url) }
        }
    }
}
