/*
 * Feeds a gallery view model's media items into an item adapter and returns single items by
 * position for span-size lookup.
 */
package app.gallery.adapter

import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.ui2.GalleryOverviewViewModel
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.Media
import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter
import grid.BaseSpanSizeLookup
import imagegallery.ImageAdapterDelegate

/**
 * takes items from given viewModel and presents them
 */
class GalleryAdapterBinder(
    viewModel: GalleryOverviewViewModel,
    private val performanceTracker: PerformanceTracker
) : BaseSpanSizeLookup.ItemProvider {

    val adapter: ItemAdapter = ItemAdapter()
    private val images: Collection<Media> = viewModel.galleryItems

    init {
        adapter.register(Image::class.java, ImageAdapterDelegate(viewModel))
        adapter.setItems(GalleryItemsDelegate(images))
        adapter.setHasStableIds(true)
        adapter.notifyDataSetChanged()
        // The gallery-ready trace stops only after the items are set and the adapter has been
        // notified.
        performanceTracker.stopTrace(PerformanceEvent2.GALLERY_SCREEN_READY)
    }

    override fun getItem(position: Int): Media {
        // For a collection that is not a list, elementAt walks from the start each time, and it
        // throws for a position outside 0 until size.
        return images.elementAt(position)
    }
}
