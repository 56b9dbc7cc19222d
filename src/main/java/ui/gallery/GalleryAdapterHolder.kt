/*
 * Builds a gallery ItemAdapter that draws Image items through ImageItemDelegate, tied to the view
 * model and zoom controller, and fills it from the view model's media items.
 */
package ui.gallery

import galleryitems.ImageItemDelegate
import com.teldevo.shared.common.model.Image
import com.teldevo.ui.screens.gallery.main.GalleryViewModel
import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter

class GalleryAdapterHolder(viewModel: GalleryViewModel, imageZoomController: ImageZoomController) {
    val adapter = ItemAdapter()

    init {
        adapter.register(
            Image::class.java, ImageItemDelegate(
                viewModel, imageZoomController
            )
        )
        adapter.setItems(GalleryItemsDelegate(viewModel.getMediaItems()))
        // Set while no RecyclerView observes the adapter yet, since RecyclerView forbids changing
        // this afterwards.
        adapter.setHasStableIds(true)
        adapter.notifyDataSetChanged()
    }
}
