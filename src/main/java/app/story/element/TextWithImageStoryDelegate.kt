/*
 * Renders a TEXT story element that has backdrop media, showing its description over an image
 * dimmed by a translucent dark tint. Each holder sets the tint once when it is created. Each bind
 * installs a link handler for the current item and then sets the element on the binding, so the
 * binding's expressions fill the views. Link taps in the description go to the caller's callback
 * with the item and URL.
 */
package app.story.element

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.context.bindingContext
import app.resources.ColorRes2
import app.search.util.UrlLinkMovementMethod
import app.story.StoryElementItem
import com.teldevo.feature.story.model.elements.TextStoryElement
import app.adapter.BaseAdapter
import feature.story.databinding.TextBackdropItemBinding

class TextWithImageStoryDelegate(
    private val linkClickCallback: (StoryElementItem, String) -> Unit
) : BaseAdapter<TextWithImageStoryDelegate.TextWithImageStoryViewHolder>() {

    fun getStableId(item: StoryElementItem): Long {
        return item.id
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TextWithImageStoryViewHolder {
        val binding = TextBackdropItemBinding.inflate(inflater, parent, false)
        return TextWithImageStoryViewHolder(binding)
    }

    /**
     * Both casts assume only StoryElementItem rows reach this delegate; any other type throws
     * ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as TextWithImageStoryViewHolder).bind(item as StoryElementItem)
    }

    inner class TextWithImageStoryViewHolder(
        private val binding: TextBackdropItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder because the tint does not depend on the bound item.
         */
        init {
            // Alpha is 0.2 * 255 = 51 after truncation, so the gray is about 20% opaque; SRC_OVER
            // draws it on top of the image rather than replacing it.
            val drawableTint = ColorUtils.setAlphaComponent(
                ContextCompat.getColor(
                    binding.bindingContext,
                    ColorRes2.gray_extra_dark
                ),
                (0.2f * 255).toInt()
            )
            binding.mediaView.setColorFilter(drawableTint, PorterDuff.Mode.SRC_OVER)
        }

        fun bind(item: StoryElementItem) {
            // Recreated on each bind so a recycled holder reports link taps for the item it now
            // shows.
            binding.descriptionView.movementMethod = UrlLinkMovementMethod(object : UrlLinkMovementMethod.UrlClickListener {
                override fun onUrlClick(url: String): Boolean {
                    linkClickCallback.invoke(item, url)
                    return true
                }
            })
            // The router sends TEXT elements with backdrop media here, so the cast to
            // TextStoryElement holds for them.
            binding.setElement(item.storyElement as TextStoryElement)
            binding.executePendingBindings()
        }
    }
}
