/*
 * Shows an editable wish list in a toolbar-and-recycler layout. The view model is built from a
 * navigation command read from the intent extras. Binding wires its adapter, a divider, and a
 * touch listener that cancels editing on taps outside list items.
 */
package com.teldevo.ui.screens.wishlist

import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import app.databinding.ToolbarRecyclerBinding
import app.decoration.DividerDecoration
import app.resources.DrawableRes2
import app.resources2.LayoutIds
import app.ui4.BaseActivity2
import com.teldevo.data.user.WishListRepository
import javax.inject.Inject
import wishlist.nav.WishListEditCommand

class WishListEditActivity : BaseActivity2<ToolbarRecyclerBinding, WishListEditViewModel>() {

    @Inject
    lateinit var wishList: WishListRepository

    override fun getLayoutId(): Int =
        LayoutIds.wishlist_edit_activity

    /**
     * Throws IllegalStateException when the extras are missing or yield no command, so the screen
     * cannot start without one.
     */
    override fun createViewModel(state: Bundle?): WishListEditViewModel {
        val bundle = intent.extras
        val navCommand = if (bundle != null) WishListEditCommand.fromBundle(bundle) else null
        if (navCommand != null) {
            return WishListEditViewModel(this, tracker, wishList, navCommand)
        } else {
            throw IllegalStateException("Missing required arguments")
        }
    }

    override fun bindViewModel(binding: ToolbarRecyclerBinding, viewModel: WishListEditViewModel) {
        apply(binding.toolbar, true, true, true, DrawableRes2.ic_close_24dp)
        binding.recyclerView.adapter = viewModel.adapter
        binding.recyclerView.addItemDecoration(DividerDecoration.create(DrawableRes2.divider_dark, false, true))
        // A touch on empty list space dismisses the adapter's current interaction
        binding.recyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val touchedView = binding.recyclerView.findChildViewUnder(event.x, event.y)
                if (touchedView == null) {
                    viewModel.adapter.cancelEdit();
                }
            }
            // Returning false leaves the touch unconsumed, so scrolling and item taps still work.
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button, shown as a close icon, acts like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
