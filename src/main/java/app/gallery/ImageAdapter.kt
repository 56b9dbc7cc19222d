/*
 * Shows Image items as full-cell, center-cropped image views in a RecyclerView, loading each
 * image's medium URL through Glide. The base adapter's untyped hooks cast their arguments to
 * ImageViewHolder and Image and hand off to typed helpers. Each view holder keeps a Glide
 * RequestManager for its own view. bind starts a load, and unbind clears it. unbind runs both when
 * a view is recycled and when recycling fails, so a reused view is not left with the previous
 * item's request.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.context.withErrorPlaceholder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransforms
import app.resources.IntegerRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.teldevo.shared.common.model.Image

internal class ImageAdapter(private val onClickListener: View.OnClickListener) : BaseAdapter<ImageAdapter.ImageViewHolder>() {

    /**
     * The item is cast to Image, so a non-Image item throws ClassCastException. The id is the
     * image's hashCode widened to Long, so images with equal hash codes get the same stable id.
     */
    fun getStableId(item: Any): Long {
        return this.getItemId(item as Image)
    }

    protected fun getItemId(image: Image): Long {
        return image.hashCode().toLong()
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: Any) {
        this.bindItem(viewHolder as ImageViewHolder, item as Image)
    }

    protected fun bindItem(viewHolder: ImageViewHolder, item: Image) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageViewHolder {
        val imageView = AppCompatImageView(parent.getContext())
        // -1 is MATCH_PARENT for both width and height, so the image fills the cell.
        imageView.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        // One adapter-level listener is shared by every image view, and the clicked view is passed
        // to it.
        imageView.setOnClickListener(this.onClickListener)
        return ImageViewHolder(imageView)
    }

    override fun onFailedToRecycleView(viewHolder: RecyclerView.ViewHolder): Boolean {
        return this.onFailedToRecycle(viewHolder as ImageViewHolder)
    }

    /**
     * The Glide request is cleared first. The base adapter's answer then decides whether
     * RecyclerView keeps the view.
     */
    protected fun onFailedToRecycle(viewHolder: ImageViewHolder): Boolean {
        viewHolder.unbind()
        return super.onFailedToRecycleView(viewHolder)
    }

    override fun onRecycled(viewHolder: RecyclerView.ViewHolder) {
        this.onViewRecycled(viewHolder as ImageViewHolder)
    }

    protected fun onViewRecycled(viewHolder: ImageViewHolder) {
        viewHolder.unbind()
        super.onRecycled(viewHolder)
    }

    inner class ImageViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {

        /**
         * Glide.with(view) ties this request manager to the lifecycle of the view's host.
         */
        private val glideRequests: RequestManager = Glide.with(imageView)

        fun bind(image: Image) {
            // Animation is disabled in the options, but a cross-fade transition is still applied
            // below. Its length is read from an integer resource.
            val requestOptions: RequestOptions = RequestOptions().centerCrop().dontAnimate().priority(Priority.IMMEDIATE)
            val requestOptionsWithPlaceholder: RequestOptions = requestOptions.withErrorPlaceholder(imageView.getContext())
            glideRequests.load(image.medium)
                .apply(requestOptionsWithPlaceholder)
                .transition(ImageTransforms.withCrossFade(imageView.getResources().getInteger(IntegerRes.anim_duration_blink)))
                .into(imageView)
        }

        fun unbind() {
            glideRequests.clear(imageView)
        }
    }
}
