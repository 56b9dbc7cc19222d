package ui.gallery

import galleryitems.ImageItemDelegate
import com.teldevo.shared.common.model.Image
import com.teldevo.ui.screens.gallery.main.GalleryViewModel
import adapter.GalleryItemsDelegate
import adapter.ItemAdapter

class GalleryAdapterHolder(viewModel: GalleryViewModel, imageZoomController: ImageZoomController) {
    val adapter = ItemAdapter()

    init {
        adapter.addDelegate(
            Image::class.java, ImageItemDelegate(
                viewModel, imageZoomController
            )
        )
        adapter.setItemsDelegate(GalleryItemsDelegate(viewModel.mediaItems))
        // Must be set here in init; RecyclerView throws if stable IDs are changed once the adapter
        // has observers.
        adapter.setHasStableIds(true)
        adapter.notifyDataSetChanged()
    }
}
