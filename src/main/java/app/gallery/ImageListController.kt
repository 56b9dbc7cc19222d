/*
 * Registers one ImageAdapter for Image items in an ItemAdapter with stable ids, and swaps in a
 * whole new list on each setItems call.
 */
package app.gallery

import android.view.View
import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter
import com.teldevo.shared.common.model.Image

class ImageListController(onClickListener: View.OnClickListener) {

	val adapter: ItemAdapter = ItemAdapter()

	init {
		adapter.register(Image::class.java, ImageAdapter(onClickListener))
		adapter.setHasStableIds(true)
	}

    fun setItems(items: Collection<*>) {
        adapter.setItems(GalleryItemsDelegate(items))
        // A full refresh with no diffing, so every visible row rebinds.
        adapter.notifyDataSetChanged()
    }
}
