/*
 * Lists rooms, and each row binds a room's data and adds one small tinted icon per entry in its
 * icon list to a tags layout. Rooms arrive through accept or replaceItems and are copied into the
 * adapter's own list, and ids come from each room's hash code. The icon views are rebuilt in code
 * on every bind, so a row's tag strip always matches the room it last bound.
 */
package yb

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.objects.ObjectCallback
import app.resources.ColorRes2
import com.teldevo.data.models.details.RoomInfo
import com.teldevo.ui.views.IconView
import app.databinding.RoomInfoBinding
import app.resources2.LayoutIds
import app.search.util.DimenUtils

class RoomsAdapter : RecyclerView.Adapter<RoomsAdapter.RoomViewHolder>(), ObjectCallback {

    private val items = ArrayList<RoomInfo>()

    init {
        setHasStableIds(true)
    }

    override fun accept(input: Any?) {
        // A null or non-List input fails at this cast.
        replaceItems(input as List<RoomInfo>)
    }

    private fun roomAt(position: Int): RoomInfo = items[position]

    fun bindItem(holder: RoomViewHolder, position: Int) {
        holder.bindRoomInfo(roomAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: RoomInfoBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.house_rooms_list_item, parent, false)
        return RoomViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun replaceItems(data: List<RoomInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) = bindItem(holder, position)

    override fun getItemId(position: Int): Long = roomAt(position).hashCode().toLong()

    class RoomViewHolder(private val binding: RoomInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindRoomInfo(roomInfo: RoomInfo) {
            binding.setRoomInfo(roomInfo)
            (roomInfo.icons ?: emptyList()).let { icons ->
                with(binding.tagsLayout) {
                    // Holders are recycled, so the previous room's icons must be removed here or
                    // they would pile up.
                    removeAllViews()
                    icons.forEach { iconName ->
                        val iconView = IconView(binding.root.context)
                        // Each icon is 16 dp square, converted to pixels for the current screen
                        // density.
                        val layoutParams =
                            LinearLayout.LayoutParams(
                                DimenUtils.dpToPx(binding.root.context, 16),
                                DimenUtils.dpToPx(binding.root.context, 16)
                            )
                        layoutParams.gravity = Gravity.CENTER_VERTICAL
                        iconView.layoutParams = layoutParams
                        iconView.adjustViewBounds = true
                        iconView.scaleType = ImageView.ScaleType.FIT_CENTER
                        iconView.shouldHideIfResourceNotFound = true
                        iconView.setIconByName(iconName)
                        // The tint is applied after the icon is set, so every tag takes the same
                        // gray.
                        ImageViewCompat.setImageTintList(
                            iconView,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    ColorRes2.gray_extra_dark
                                )
                            )
                        )
                        addView(iconView)
                    }
                    requestLayout()
                }
            }
            // Applies the room binding now instead of on the next frame, so a recycled row does
            // not briefly show the previous room's values.
            binding.executePendingBindings()
        }
    }
}
