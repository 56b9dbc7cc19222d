/*
 * Shows top-location items as image cards. Each holder binds its item through data binding, loads
 * the medium image with Glide using center crop, a cross-fade and an error placeholder, and
 * reports taps with the item and its bound position. The width given to setItemWidth is read only
 * when a holder is created, so it must be set before holders are made to take effect.
 */
package app.ui.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.context.bindingContext
import app.context.withErrorPlaceholder
import app.databinding.TopLocationItemBinding
import app.feed.model.TopLocationItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class OfferImageAdapter(onItemClickListener: OnOfferClickListener) :
    RecyclerView.Adapter<ViewHolder>() {
    private val items = mutableListOf<TopLocationItem>()
    private val clickListener = onItemClickListener
    /**
     * -1 means no fixed width, so holders stretch their root to match the parent instead.
     */
    private var itemWidth = -1

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OfferImageViewHolder {
        return OfferImageViewHolder(
            TopLocationItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder as OfferImageViewHolder) {
            bind(getItem(position), position)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Ids come from the item's hashCode, so an equal item keeps the same id after setItems.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    @Synchronized
    fun setItems(items: List<TopLocationItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun setItemWidth(pixel: Int) {
        itemWidth = pixel
    }

    fun getItem(position: Int): TopLocationItem {
        return items[position]
    }

    fun interface OnOfferClickListener {
        fun onItemClick(item: TopLocationItem, position: Int)
    }

    inner class OfferImageViewHolder(
        private val binding: TopLocationItemBinding
    ) : ViewHolder(binding.root) {
        fun bind(item: TopLocationItem, position: Int) {
            binding.setLocation(item)
            binding.root.setOnClickListener {
                // Reports the position this holder was bound at, not a position looked up at tap
                // time.
                clickListener.onItemClick(item, position)
            }
            binding.root.clipToOutline = true
            // Bindings are flushed before the image load starts, so the card's text is current at
            // once.
            binding.executePendingBindings()
            Glide.with(
                binding.image.context
            ).load(item.details.image?.medium ?: "")
                .apply(
                    RequestOptions().centerCrop().autoClone().withErrorPlaceholder(binding.bindingContext)
                ).transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }

        init {
            // With a width of 120, only the image is fixed at 120 pixels and the root keeps its
            // layout width; with -1, the root becomes MATCH_PARENT instead.
            if (itemWidth > -1) {
                binding.image.layoutParams.width = itemWidth
            } else {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
}
