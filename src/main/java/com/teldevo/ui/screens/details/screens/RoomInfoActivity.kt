/*
 * Sets up a two-column grid screen for a room list passed in through an intent extra. createIntent
 * packs the list into the intent, createViewModel unpacks it into RoomInfoViewModel, and
 * bindViewModel hands the binding to setupViews. setupViews uses ScreenInfo.isWide to choose
 * between padding for system insets and a fixed toolbar, and between a close icon and a back
 * arrow. It then configures the RecyclerView with a grid layout and spacing decoration.
 */
package com.teldevo.ui.screens.details.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.R as AppR
import com.google.android.material.appbar.AppBarLayout
import app.databinding.RoomInfoBindingBase
import decoration.GridSpacingDecoration
import designsystem.R
import app.util2.ScreenInfo
import app.insets.InsetsTracker
import app.ui4.BaseActivity2
import app.ui4.ScreenPresenter
import yb.RoomsAdapter
import util.dpToPx
import widgets.addBottomPadding
import widgets.addTopPadding

class RoomInfoActivity : BaseActivity2<RoomInfoBindingBase, RoomInfoViewModel>() {

    companion object {
        private const val EXTRA_ROOMS = "extra_rooms"

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra takes that
         * type. An empty list still writes the extra, so shouldCreate accepts it.
         */
        fun createIntent(context: Context, rooms: List<Parcelable>): Intent =
            Intent(context, RoomInfoActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_ROOMS, ArrayList(rooms))
            }
    }

    /**
     * Only the presence of EXTRA_ROOMS is checked, not its content, so an intent built without
     * createIntent yields false.
     */
    override fun shouldCreate(savedInstanceState: Bundle?): Boolean {
        return intent.hasExtra(EXTRA_ROOMS)
    }

    override val layoutId: Int = AppR.layout.room_info_activity

    protected fun setupViews(binding: RoomInfoBindingBase, viewModel: RoomInfoViewModel) {
        // On narrow screens the top inset pads the toolbar and the bottom inset pads the list. The
        // wide branch changes scroll flags only when the toolbar sits in an AppBarLayout.
        if (!ScreenInfo.isWide()) {
            InsetsTracker.create(binding.root) { topInset, bottomInset ->
                binding.toolbar.addTopPadding(topInset)
                binding.recyclerView.addBottomPadding(bottomInset)
            }
        } else if (binding.toolbar.layoutParams is AppBarLayout.LayoutParams) {
            // The toolbar does not scroll away on wide screens
            (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        }

        setupToolbar(
            binding.toolbar,
            true,
            true,
            true,
            if (ScreenInfo.isWide()) {
                R.drawable.ic_close_24dp
            } else {
                R.drawable.ic_arrow_left_light_24dp
            }
        )

        val adapter = RoomsAdapter()
        with(binding.recyclerView) {
            val context = binding.root.context
            // Vertical, not reversed, two columns per row.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // 16 dp is converted to pixels by dpToPx before being handed to the spacing
            // decoration.
            val padding = dpToPx(context, 16)
            addItemDecoration(GridSpacingDecoration(2, padding, false))
            // A null itemAnimator turns off the default add, remove and change animations.
            itemAnimator = null
            this.adapter = adapter
        }
    }

    /**
     * If the extras or the list are absent, the view model gets an empty list. toList copies the
     * extra into a separate list.
     */
    override fun createViewModel(savedInstanceState: Bundle?): RoomInfoViewModel =
        RoomInfoViewModel(
            tracker,
            intent.extras?.getParcelableArrayList<Parcelable>(EXTRA_ROOMS)?.toList() ?: emptyList()
        )

    override fun bindViewModel(binding: RoomInfoBindingBase, viewModel: RoomInfoViewModel) {
        setupViews(binding as RoomInfoBindingBase, viewModel as RoomInfoViewModel)
    }
}
