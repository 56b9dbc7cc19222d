package app.story.element

import app.search.util.UrlLinkMovementMethod
import app.story.StoryElementItem

/**
 * Link taps in an element's text go to [linkClickCallback] with the item being shown, so the
 * method is made anew on each bind of a recycled holder.
 */
internal fun storyLinkMovement(
    item: StoryElementItem,
    linkClickCallback: (StoryElementItem, String) -> Unit,
): UrlLinkMovementMethod = UrlLinkMovementMethod(object : UrlLinkMovementMethod.UrlClickListener {
    override fun onUrlClick(url: String): Boolean {
        linkClickCallback.invoke(item, url)
        return true
    }
})
