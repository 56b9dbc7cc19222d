/*
 * Binds one related story as a teaser card inside the nested related-stories list. Each bind sizes
 * the card for an inline or carousel parent and then applies styling for the adapter's fixed
 * StoryTheme. After that it wires the call-to-action and fills the text and media. The order
 * matters: applyCardVisibility clears the card's click listener, and bindCta may then set a new
 * one. Clicks go to the constructor callback with the item and the CTA url.
 */
package app.story.element

import app.story.StoryElementItem
import app.resources.ColorRes2
import app.resources.DimenRes
import app.resources.DrawableRes2
import app.theme.ThemeOverrideContext
import com.teldevo.feature.story.model.Cta
import com.teldevo.feature.story.model.elements.RelatedStoriesElement
import com.teldevo.feature.story.model.elements.RelatedStoryElement
import com.teldevo.shared.common.util.StringFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import feature.story.databinding.RelatedStoryListTeaserItemBinding

class RelatedStoryCardAdapter(
    private val storyTheme: StoryElementRouter.StoryTheme,
    private val ctaButtonClickCallback: (StoryElementItem, String) -> Unit,
) : BaseAdapter<RelatedStoryCardAdapter.StoryCardViewHolder>() {

    inner class StoryCardViewHolder(private val binding: RelatedStoryListTeaserItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Colors read through this helper come from a context built with FORCE_LIGHT; only the
         * EXPLORE styling and applyThemeColor use it.
         */
        private val themeHelper =
            ThemeOverrideContext(ThemeOverrideContext.ForceTheme.FORCE_LIGHT, binding.root.context)

        private fun bindContent(binding: RelatedStoryListTeaserItemBinding, element: RelatedStoryElement) {
            binding.publisher.setCompact(true)
            binding.publisher.setPublisher(element.publisher)

            // A null or blank subtitle hides the view, but its text is still assigned, so no stale
            // subtitle survives recycling.
            binding.subtitle.visibility = if (element.subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.subtitle.text = element.subTitle

            binding.title.text = element.title

            // A blank but non-null description is still parsed and set, yet stays hidden. A null
            // one leaves the previous text in place, behind GONE.
            binding.description.visibility = if (element.description.isNullOrBlank()) View.GONE else View.VISIBLE
            element.description?.let {
                binding.description.text = StringFormat.trimTrailingWhitespace(
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                )
            }

            binding.background.mediaSource = element
        }

        private fun applyCardVisibility(binding: RelatedStoryListTeaserItemBinding, hide: Boolean) {
            // Inline rows give the card zero height; carousel rows let it fill the container. The
            // listener is cleared on every bind so that a card listener from a recycled holder
            // cannot remain; bindCta runs afterwards and may set a new one.
            binding.card.layoutParams.height = if (hide) 0 else ViewGroup.LayoutParams.MATCH_PARENT
            binding.card.setOnClickListener(null)
        }

        private fun applyThemeStyle(binding: RelatedStoryListTeaserItemBinding) {
            // storyTheme is fixed per adapter, so every holder of one adapter takes the same
            // branch on every bind.
            when (storyTheme) {
                StoryElementRouter.StoryTheme.STANDARD -> {
                    val pad = binding.contentContainer.resources.getDimensionPixelSize(DimenRes.xxs)
                    val layoutParams = binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
                    // Keeps the existing top margin and applies the xxs size to start, end and
                    // bottom.
                    layoutParams.setMargins(pad, layoutParams.topMargin, pad, pad)
                    binding.contentContainer.setBackgroundResource(DrawableRes2.bg_white_rounded)
                    val textColor = binding.title.context.getColor(ColorRes2.gray_extra_dark)
                    binding.title.setTextColor(textColor)
                }
                StoryElementRouter.StoryTheme.EXPLORE -> {
                    val layoutParams = binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, layoutParams.topMargin, 0, 0)
                    val textColor = themeHelper.getColor(ColorRes2.white)
                    binding.title.setTextColor(textColor)

                    binding.background.setBackgroundResource(ColorRes2.gray_dark)
                    // The content background is filled in later, from the color the background
                    // media reports, through applyThemeColor.
                    binding.background.imageColorCallback = { applyThemeColor(binding, it) }
                }
            }
        }

        private fun applyThemeColor(binding: RelatedStoryListTeaserItemBinding, @ColorInt color: Int) {
            binding.contentContainer.setBackgroundColor(color)
            // Luminance runs from 0 to 1. White (1.0) switches the title to dark text, while black
            // (0.0) keeps the white title set in applyThemeStyle.
            if (ColorUtils.calculateLuminance(color) > 0.5) {
                val textColor = themeHelper.getColor(ColorRes2.gray_extra_dark)
                binding.title.setTextColor(textColor)
            }
        }

        private fun applyCarouselSize(binding: RelatedStoryListTeaserItemBinding, isInline: Boolean) {
            // Inline: full width with height from content. Carousel: fixed width and height from
            // dimension resources.
            val width = if (isInline) ViewGroup.LayoutParams.MATCH_PARENT
            else binding.root.resources.getDimensionPixelSize(DimenRes.width_related_story_carousel)
            val height = if (isInline) ViewGroup.LayoutParams.WRAP_CONTENT
            else binding.root.resources.getDimensionPixelSize(DimenRes.height_related_story_carousel)
            binding.container.layoutParams.width = width
            binding.container.layoutParams.height = height
        }

        private fun bindCta(binding: RelatedStoryListTeaserItemBinding, item: StoryElementItem, element: RelatedStoryElement) {
            val cta = element.ctaButton
            // The button listener is cleared first; the card listener was already cleared by
            // applyCardVisibility. So a missing CTA or a blank url leaves neither clickable.
            binding.ctaButton.setOnClickListener(null)
            cta?.let {
                val ctaUrl = cta.url
                if (!ctaUrl.isNullOrBlank()) {
                    // WITHOUT_BUTTON makes the whole card the tap target; any other type uses the
                    // button.
                    if (it.type == Cta.Type.WITHOUT_BUTTON) {
                        binding.card.setOnClickListener { view -> onCardClicked(item, ctaUrl, view) }
                    } else {
                        binding.ctaButton.setOnClickListener { view -> onCardClicked(item, ctaUrl, view) }
                    }
                }
            }
            binding.ctaButton.setColorResource(
                binding.root.context.getColor(ColorRes2.primary)
            )
            // Called even when ctaButton is null, so the button view always reflects the current
            // element.
            binding.ctaButton.setCta(element.ctaButton)
        }

        fun bind(item: StoryElementItem) {
            // Throws ClassCastException if the item does not wrap a RelatedStoryElement.
            val element = item.storyElement as RelatedStoryElement
            val isInlineLayout = isInline(item)

            applyCarouselSize(binding, isInlineLayout)
            applyCardVisibility(binding, isInlineLayout)
            applyThemeStyle(binding)

            bindCta(binding, item, element)
            bindContent(binding, element)
        }
    }

    private fun onCardClicked(item: StoryElementItem, ctaUrl: String, view: View) {
        ctaButtonClickCallback.invoke(item, ctaUrl)
    }

    /**
     * Returns false when the parent is null or of any other type, so those cards get the fixed
     * carousel size.
     */
    private fun isInline(item: StoryElementItem): Boolean {
        if (item.parentStoryElement is RelatedStoriesElement) {
            return (item.parentStoryElement as RelatedStoriesElement).layoutType == RelatedStoriesElement.LayoutType.INLINE
        }
        return false
    }

    fun getStableId(item: StoryElementItem): Long {
        return item.id
    }

    fun bindItem(holder: StoryCardViewHolder, item: StoryElementItem) {
        holder.bind(item)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        bindItem(holder as StoryCardViewHolder, item as StoryElementItem)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): StoryCardViewHolder {
        val binding = RelatedStoryListTeaserItemBinding.inflate(inflater, parent, false)
        return StoryCardViewHolder(binding)
    }
}
