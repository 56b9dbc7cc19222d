/*
 * Screen for naming a wish list, used both to create a list and to rename one. createIntent stores
 * the list id and name as extras and createViewModel reads them back. bindView sets up the toolbar
 * and keeps the name field and the view model's name in step.
 */
package com.teldevo.ui.screens.wishlist;

import app.databinding.WishListSaveBinding;
import app.resources.DrawableRes2;
import app.resources2.LayoutIds;
import app.ui4.BaseActivity2;
import app.ui4.ScreenPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import javax.inject.Inject;

import com.teldevo.data.user.WishListRepository;

public class WishListSaveActivity extends BaseActivity2 {

    @Inject WishListRepository wishListRepository;

    /**
     * A null or empty id makes the view model treat the save as a new list.
     */
    public static Intent createIntent(Context context, String wishListId, String wishListName) {
        final Intent passingIntent = new Intent(context, WishListSaveActivity.class);
        passingIntent.putExtra("wishlist_id", wishListId);
        passingIntent.putExtra("wishlist_title", wishListName);
        return passingIntent;
    }

    @Override protected int getLayoutId() {
        return LayoutIds.wishlist_save_activity;
    }

    protected void bindView(WishListSaveBinding binding, WishListSaveViewModel viewModel) {
        apply(
                binding.toolbar,
                true,
                true,
                true,
                DrawableRes2.ic_close_24dp);

        // The view model's name wins when it has text; otherwise text already in the input, such
        // as text restored with the view, is copied into the view model.
        if (!TextUtils.isEmpty((CharSequence) viewModel.name.get())) {
            binding.nameInput.setText((CharSequence) viewModel.name.get());
        } else if (!TextUtils.isEmpty(binding.nameInput.getText())) {
            viewModel.name.set(binding.nameInput.getText().toString());
        }

        // Selects the whole name so typing replaces it.
        binding.nameInput.setSelection(0, binding.nameInput.getText().length());
    }

    @Override
    protected WishListSaveViewModel createViewModel(Bundle extras) {
        // Values come from the launching intent, not from the extras bundle passed in.
        final String wishListId = getIntent().getStringExtra("wishlist_id");
        final String wishListName = getIntent().getStringExtra("wishlist_title");

        return new WishListSaveViewModel(
                this,
                settings,
                wishListRepository,
                wishListId,
                wishListName);
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ScreenPresenter viewModel) {
        // The casts require the layout's binding to be a WishListSaveBinding and the view model to
        // come from createViewModel.
        bindView((WishListSaveBinding) binding, (WishListSaveViewModel) viewModel);
    }

}
