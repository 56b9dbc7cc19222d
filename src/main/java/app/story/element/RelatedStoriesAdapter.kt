/*
 * Shows a row of related stories as a nested list inside one outer list item. The outer adapter
 * casts each item's story element to RelatedStoriesElement and hands it to a view holder. The
 * holder builds an inner ItemAdapter once, when it is created, and wires up its layout manager,
 * decoration, snap scrolling and impression tracking. On each bind it registers two child
 * adapters, wraps every related story in a StoryElementItem and diffs the result against the inner
 * list. Subclasses change only the inner layout, through setupLayoutManager.
 */
package app.story.element

import app.chat.model.ChatItem
import app.decoration.StartEndPaddingItemDecoration
import app.resources.DimenRes
import app.resources.IntegerRes
import app.search.util.ScreenMetrics
import app.story.StoryElementItem
import app.tracking.list.ListItemSource
import app.tracking.screen.ScreenTracker
import app.tracking5.ScreenVisibilityTracker
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.feature.story.model.elements.RelatedStoriesElement
import app.adapter.BaseAdapter
import app.adapter.ItemAdapter
import feature.story.databinding.RelatedStoriesItemBinding
import story.impression.StoryItemImpression
import snap.ScrollDirection
import snap.SnapScroller
import android.view.LayoutInflater
import android.view.ViewGroup

internal open class RelatedStoriesAdapter(
    private val nestedRecyclerImpressionsTracker: ScreenVisibilityTracker,
    private val storyTheme: StoryElementRouter.StoryTheme,
    private val ctaButtonClickCallback: (StoryElementItem, String) -> Unit,
) : BaseAdapter<RelatedStoriesAdapter.RelatedStoriesViewHolder>() {

    /**
     * Inner class, so setupLayoutManager and the constructor callbacks resolve on the owning
     * adapter, and a subclass override of setupLayoutManager takes effect here.
     */
    inner class RelatedStoriesViewHolder(
        private val binding: RelatedStoriesItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val innerAdapter = ItemAdapter()
        private val cardWidth: Int

        init {
            innerAdapter.setHasStableIds(true)
            // Computed once per holder and passed to setupLayoutManager; the base layout ignores
            // it, and ResponsiveRelatedStoriesAdapter uses it.
            cardWidth = ScreenMetrics.getColumnWidth(
                binding.root.context,
                binding.root.context.resources.getDimensionPixelSize(DimenRes.width_serp_card)
            )

            binding.recyclerView.adapter = innerAdapter
            binding.recyclerView.setNestedScrollingEnabled(true)

            // Runs before the decoration below is added, so a decoration added by an override sits
            // ahead of the start/end padding.
            setupLayoutManager(binding.recyclerView, cardWidth)

            binding.recyclerView.addItemDecoration(
                StartEndPaddingItemDecoration.create(
                    0,
                    itemView.context.resources.getDimensionPixelSize(DimenRes.xs)
                )
            )
            ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)

            SnapScroller(
                ScrollDirection.START,
                1,
                itemView.context.resources.getInteger(IntegerRes.snap_velocity_medium)
            )
                .attachToRecyclerView(binding.recyclerView)

            // Registered once per holder. The source reads the inner adapter's live items, so
            // positions always refer to the latest list set by bind.
            nestedRecyclerImpressionsTracker.startTracking(binding.recyclerView, object : ListItemSource {
                override fun getItem(position: Int): ScreenTracker? {
                    val items = innerAdapter.getItems()
                    // A position at or past the end returns null, so no impression is built for
                    // it. An item that is not a ChatItem makes the cast throw.
                    return if (items.size > position) {
                        val card = innerAdapter.getItems()[position] as ChatItem
                        return StoryItemImpression(
                            card,
                            position,
                            2000
                        )
                    } else {
                        null
                    }
                }
            })
        }

        /**
         * Only cardLayout decides the class, so every story in one row uses the same child
         * adapter: PORTRAIT gets the card adapter and any other value gets the CTA adapter.
         */
        private fun selectLayoutClass(
            element: RelatedStoriesElement,
            position: Int,
            item: StoryElementItem
        ): Class<*> {
            return when (element.cardLayout) {
                RelatedStoriesElement.CardLayout.PORTRAIT -> RelatedStoryCardAdapter::class.java
                else -> RelatedStoryCtaAdapter::class.java
            }
        }

        fun bind(element: RelatedStoriesElement, storyId: String) {
            binding.setElement(element)
            binding.executePendingBindings()

            // Registered again on every bind with new child adapters. The selector lambda captures
            // this element, so it always matches the row being bound.
            innerAdapter.getRegistry(StoryElementItem::class.java)
                .withAdapters(
                    RelatedStoryCtaAdapter(ctaButtonClickCallback),
                    RelatedStoryCardAdapter(storyTheme, ctaButtonClickCallback)
                )
                .selectBy { position: Int, item: StoryElementItem ->
                    selectLayoutClass(
                        element,
                        position,
                        item
                    )
                }

            // The index i and the parent element travel with each story; RelatedStoryCardAdapter
            // reads the parent to decide inline sizing.
            val storyElementList = element.relatedStories.mapIndexed { i, storyElement ->
                val storyElementItem = StoryElementItem(
                    storyElement, i,
                    storyId, element
                )
                return@mapIndexed storyElementItem
            }

            // Captured before setItems replaces the list, so the diff compares what was shown with
            // what will be shown; on a holder's first bind this is empty and every item is an
            // insert.
            val oldList = innerAdapter.getItems().filterIsInstance<StoryElementItem>()
            innerAdapter.setItems(storyElementList)
            // Example: old ids [1, 2, 3] and new ids [2, 3, 4] give one removal at position 0 and
            // one insertion at the end, while 2 and 3 are kept in place.
            val result = DiffUtil.calculateDiff(StoryElementDiffCallback(oldList, storyElementList))
            result.dispatchUpdatesTo(innerAdapter)
        }

        inner class StoryElementDiffCallback(
            private val oldList: List<StoryElementItem>,
            private val newList: List<StoryElementItem>
        ) : DiffUtil.Callback() {

            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].id == newList[newItemPosition].id
            }

            /**
             * Compares ids only, just like areItemsTheSame, so an item whose id is unchanged is
             * never reported as changed and gets no rebind from the diff.
             */
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].id == newList[newItemPosition].id
            }
        }
    }

    fun getStableId(item: StoryElementItem): Long {
        return item.id
    }

    fun bindItem(holder: RelatedStoriesViewHolder, item: StoryElementItem) {
        // Any story element that is not a RelatedStoriesElement throws ClassCastException here.
        val storyElement = item.storyElement as RelatedStoriesElement
        holder.bind(storyElement, item.storyId)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        bindItem(holder as RelatedStoriesViewHolder, item as StoryElementItem)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RelatedStoriesViewHolder {
        val binding = RelatedStoriesItemBinding.inflate(inflater, parent, false)
        return RelatedStoriesViewHolder(binding)
    }

    /**
     * The base version lays out one horizontal row and does not use itemWidth. It is called from
     * the holder's init, once per holder.
     */
    protected open fun setupLayoutManager(recyclerView: RecyclerView, itemWidth: Int) {
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }
}
