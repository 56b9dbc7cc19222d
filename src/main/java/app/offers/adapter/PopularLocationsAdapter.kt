/*
 * Shows a row holding a horizontal carousel of popular locations, with a separate inner
 * OfferImageAdapter for each row holder. Each holder sets up its carousel once, in init: card
 * width, edge padding, a snap scroller whose snaps report a swipe to the SearchViewModel, and
 * impression tracking of the visible cards. Binding a PopularLocationItem then only replaces the
 * carousel's items with one TopLocationItem per location detail. A click on a card goes through
 * onLocationClick to the view model along with the card's position.
 */
package app.offers.adapter

import app.offers.adapter.PopularLocationsAdapter.PopularLocationsViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters2.OfferImageAdapter
import app.databinding.PopularLocationsItemBinding
import app.decoration.StartEndPaddingItemDecoration
import app.resources.DimenRes
import app.resources.IntegerRes
import app.impressions.ImpressionTrackingHelper
import app.tracking.list.ListItemSource
import tracking.impression.FeedItemImpression
import com.teldevo.ui.screens.search.SearchViewModel
import app.adapter.BaseAdapter
import snap.SnapScroller
import snap.ScrollDirection
import snap.SnapListener
import app.feed.model.PopularLocationItem
import app.feed.model.TopLocationItem

class PopularLocationsAdapter(
    private val viewModel: SearchViewModel
): BaseAdapter<PopularLocationsViewHolder>() {
    fun getItemStableId(item: PopularLocationItem): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        bindItem(holder as PopularLocationsViewHolder, item as PopularLocationItem)
    }

    fun bindItem(holder: PopularLocationsViewHolder, item: PopularLocationItem) {
        holder.bindLocations(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): PopularLocationsViewHolder {
        return PopularLocationsViewHolder(
            binding = PopularLocationsItemBinding.inflate(inflater, parent, false))
    }

    inner class PopularLocationsViewHolder(private val binding: PopularLocationsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Owned by this holder for its whole life. bindLocations refills it and createCardModel
         * reads from it.
         */
        private val locationsAdapter: OfferImageAdapter

        init {
            // Read once per holder and passed into every impression built for this carousel.
            val statsFrequency = binding.root.context.resources.getInteger(IntegerRes.cfg_search_list_impression_delay_millis)
            // The holder is an inner class, so this lambda can reach the outer adapter and,
            // through it, the view model.
            locationsAdapter = OfferImageAdapter { item, position -> onLocationClick(this@PopularLocationsAdapter, item, position) }

            locationsAdapter.setItemWidth(binding.root.resources.getDimensionPixelSize(DimenRes.width_popular_location_card))
            binding.rvPopularLocations.adapter = locationsAdapter
            val padding = binding.root.resources.getDimensionPixelSize(DimenRes.xs)
            // Added once in init. Adding it on every bind would stack another decoration each time
            // the holder is reused.
            binding.rvPopularLocations.addItemDecoration(StartEndPaddingItemDecoration.create(0, padding))
            binding.rvPopularLocations.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            val scrollLimit = binding.root.resources.getInteger(IntegerRes.snap_velocity_fast);
            // The scroll limit comes from the snap_velocity_fast integer resource.
            val snapScroller = SnapScroller(ScrollDirection.START, 1, scrollLimit)
            snapScroller.attachToRecyclerView(binding.rvPopularLocations)
            // Every snap of the carousel counts as a swipe through the popular destinations
            snapScroller.setSnapListener(object : SnapListener {
                override fun onSnap(position: Int) {
                    viewModel.onPopularDestinationSwipe()
                }
            })

            // Reports impressions of the visible location cards
            ImpressionTrackingHelper.track(
                viewModel.getTracker(),
                viewModel.trackingScreen,
                binding.rvPopularLocations,
                ListItemSource { position -> createCardModel(statsFrequency, position) },
                viewModel.observeVisibility()
            )
            binding.executePendingBindings()
        }

        /**
         * Called by the impression tracker for each position. It reads the inner adapter at that
         * moment, so an impression reflects the item placed there by the latest bindLocations.
         */
        private fun createCardModel(statsFrequency: Int, position: Int) =
                FeedItemImpression(locationsAdapter.getItem(position), position, statsFrequency)

        fun bindLocations(item: PopularLocationItem) {
            // Maps each location detail to exactly one card, so an item with no location details
            // empties the carousel.
            val locations = item.locationDetails.toList().map { TopLocationItem(it) }
            locationsAdapter.setItems(locations)
            // Redraws the whole carousel, since the new list is not compared with the old one.
            locationsAdapter.notifyDataSetChanged()
            binding.executePendingBindings()
        }
    }

    private fun onLocationClick(adapter: PopularLocationsAdapter, item: TopLocationItem, position: Int) {
        adapter.viewModel.onPopularDestinationClick(item, position)
    }
}
