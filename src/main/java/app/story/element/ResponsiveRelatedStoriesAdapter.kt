/*
 * Replaces the horizontal inner row of RelatedStoriesAdapter with a vertical layout. Wide screens
 * get a grid and other screens get a single column. Everything else in the parent adapter is
 * inherited unchanged.
 */
package app.story.element

import app.decoration.GridSpacingItemDecoration
import app.resources.DimenRes
import app.search.util.ResourceFlags
import app.story.StoryElementItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking5.ScreenVisibilityTracker

internal class ResponsiveRelatedStoriesAdapter(
    nestedRecyclerImpressionsTracker: ScreenVisibilityTracker,
    storyTheme: StoryElementRouter.StoryTheme,
    ctaButtonClickCallback: (StoryElementItem, String) -> Unit
) : RelatedStoriesAdapter(nestedRecyclerImpressionsTracker, storyTheme, ctaButtonClickCallback) {
    override fun setupLayoutManager(recyclerView: RecyclerView, itemWidth: Int) {
        // itemWidth comes from the holder's init and is passed both as the grid's span count and
        // to the spacing decoration.
        if (ResourceFlags.isWide(recyclerView.context.resources)) {
            val layoutManager = GridLayoutManager(
                recyclerView.context,
                itemWidth,
                GridLayoutManager.VERTICAL,
                false
            )
            recyclerView.layoutManager = layoutManager
            // Added once per holder, because setupLayoutManager runs only from the holder's init;
            // the parent's start/end padding decoration is added after this one.
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    itemWidth,
                    recyclerView.resources.getDimensionPixelSize(DimenRes.xs),
                    false
                )
            )
        } else {
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }
}
