/*
 * Renders a plain TEXT story element through data binding and sends taps on links in its title
 * back to the caller. The adapter inflates one view holder per row, and each bind gives the holder
 * a new link handler tied to the current item before setting the element on the binding.
 */
package app.story.element

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.util.UrlLinkMovementMethod
import app.story.StoryElementItem
import com.teldevo.feature.story.model.elements.TextStoryElement
import app.adapter.BaseAdapter
import feature.story.databinding.TextItemBinding

class TextStoryDelegate(
    private val linkClickCallback: (StoryElementItem, String) -> Unit
) : BaseAdapter<TextStoryDelegate.TextStoryViewHolder>() {

    /**
     * Returns the item's own id unchanged as its stable identifier.
     */
    fun getStableId(item: StoryElementItem): Long {
        return item.id
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextStoryViewHolder {
        val binding = TextItemBinding.inflate(inflater, parent, false)
        return TextStoryViewHolder(binding)
    }

    /**
     * Both casts assume only StoryElementItem rows reach this delegate; any other type throws
     * ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as TextStoryViewHolder).bind(item as StoryElementItem)
    }

    inner class TextStoryViewHolder(
        private val binding: TextItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoryElementItem) {
            // Replaced on every bind so that a recycled holder reports clicks for the item it now
            // shows, not an earlier one.
            binding.titleView.movementMethod = UrlLinkMovementMethod(object : UrlLinkMovementMethod.UrlClickListener {
                override fun onUrlClick(url: String): Boolean {
                    linkClickCallback.invoke(item, url)
                    return true
                }
            })
            // The cast fails unless the element is a TextStoryElement; the router sends TEXT
            // elements without backdrop media here.
            binding.setElement(item.storyElement as TextStoryElement)
            // Applies the binding at once so the row has its content before it is measured.
            binding.executePendingBindings()
        }
    }
}
