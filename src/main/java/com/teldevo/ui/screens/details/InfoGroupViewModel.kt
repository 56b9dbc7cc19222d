package com.teldevo.ui.screens.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoListItemBinding
import app.resources2.LayoutIds
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui4.BaseViewModel
import com.teldevo.data.models.details.InfoGroup
import com.teldevo.data.models.details.InfoListItem
import com.teldevo.shared.common.tracking.TrackingScreen

/**
 * View model of InfoGroupActivity: the group's title and text for the header, and its list items
 * as rows of [adapter]. A group without a list shows no rows.
 */
@ScreenTracked(TrackingScreen.OFFER_INFO_GROUP)
class InfoGroupViewModel(
    tracker: Tracker,
    infoGroup: InfoGroup,
) : BaseViewModel(tracker) {

    val title = ObservableField(infoGroup.title)

    val text = ObservableField(infoGroup.text)

    @JvmField
    val adapter = InfoListAdapter(infoGroup.list.orEmpty())

    /**
     * One info_list_item row (icon and label) per item of the group.
     */
    class InfoListAdapter(private val items: List<InfoListItem>) :
        RecyclerView.Adapter<InfoListAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding: InfoListItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), LayoutIds.info_list_item, parent, false
            )
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.binding.setItem(items[position])
            holder.binding.executePendingBindings()
        }

        class ItemViewHolder(val binding: InfoListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
