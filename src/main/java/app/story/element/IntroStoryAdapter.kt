/*
 * Shows intro story elements with their media, filling each view by hand. createViewHolder
 * inflates the row's binding, bind casts the holder and item, and the holder's bind casts the
 * element and copies its media, texts, link handling and CTA into the views. Each bind rewrites
 * every view, so no state carries over between the items a recycled holder shows.
 */
package app.story.element

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.story.StoryElementItem
import com.teldevo.feature.story.model.elements.IntroStoryElement
import com.teldevo.shared.common.util.StringFormat
import feature.story.databinding.ExploreStoryElementIntroItemBinding

/**
 * The intro of an EXPLORE story with media: the image on top, the texts and the CTA below it.
 * The layout declares no variables, so the views are set here.
 */
class IntroStoryAdapter(
    private val ctaButtonClickCallback: (StoryElementItem, String) -> Unit,
    private val linkClickCallback: (StoryElementItem, String) -> Unit,
) : BaseAdapter<IntroStoryAdapter.IntroStoryViewHolder>() {

    /**
     * The row is inflated without attaching it to the parent. The RecyclerView adds it itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): IntroStoryViewHolder {
        val binding = ExploreStoryElementIntroItemBinding.inflate(inflater, parent, false)
        return IntroStoryViewHolder(binding)
    }

    /**
     * This throws ClassCastException if the holder or item belongs to another delegate.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as IntroStoryViewHolder).bind(item as StoryElementItem)
    }

    inner class IntroStoryViewHolder(
        private val binding: ExploreStoryElementIntroItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoryElementItem) {
            // Any element type other than IntroStoryElement makes this cast throw.
            val element = item.storyElement as IntroStoryElement
            // The element itself is the media source that the image view reads from.
            binding.image.mediaSource = element

            binding.title.text = element.title
            // Every text is assigned even when hidden, so a recycled holder shows nothing stale.
            binding.subtitle.visibility = if (element.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.subtitle.text = element.subTitle
            val description = element.description
            // Both null and an empty string hide the description. A text made only of whitespace
            // stays visible.
            binding.description.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The description is parsed as legacy-mode HTML. Trailing whitespace is then trimmed
            // so that the row does not end in blank lines. A null description sets the text to
            // null.
            binding.description.text = description?.let {
                StringFormat.trimTrailingWhitespace(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY))
            }
            // This makes links in the parsed HTML tappable and reports each tap with the item now
            // bound.
            binding.description.movementMethod = storyLinkMovement(item, linkClickCallback)

            // The CTA is set from the element on every bind before its click listener is replaced.
            binding.ctaButton.setCta(element.ctaButton)
            binding.ctaButton.setOnCtaClickListener { url -> ctaButtonClickCallback.invoke(item, url) }
        }
    }
}
