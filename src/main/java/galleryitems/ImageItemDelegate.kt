package galleryitems

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.ImageViewFactory
import com.teldevo.shared.common.model.Image
import com.teldevo.ui.screens.gallery.main.GalleryViewModel
import com.teldevo.ui.views.ZoomableImageView
import ui.gallery.GalleryLoadingView
import ui.gallery.ImageZoomController

/**
 * One full-screen page of the gallery pager: the large image in a zoomable view, loaded through
 * BigImageViewer with the percentage shown while it downloads. Zoom changes go to the controller,
 * which locks paging while an image is zoomed in.
 */
class ImageItemDelegate(
    private val viewModel: GalleryViewModel,
    private val imageZoomController: ImageZoomController,
) : BaseAdapter<ImageItemDelegate.ImageViewHolder>() {

    class ImageViewHolder(val imageView: BigImageView) : RecyclerView.ViewHolder(imageView)

    private inner class ZoomableViewFactory : ImageViewFactory() {
        override fun createStillImageView(context: Context): SubsamplingScaleImageView {
            return ZoomableImageView(context).also { it.onImageZoomChangedListener = imageZoomController }
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageViewHolder {
        val imageView = BigImageView(parent.context)
        // ViewPager2 pages must fill the pager.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.setImageViewFactory(ZoomableViewFactory())
        imageView.setProgressIndicator(GalleryLoadingView())
        return ImageViewHolder(imageView)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as ImageViewHolder).imageView.showImage(Uri.parse((item as Image).large))
    }
}
