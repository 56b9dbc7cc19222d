/*
 * Saves a wish list's name, creating the list when no id was given and renaming it otherwise.
 * onSaveClick clears the error, raises saving and subscribes to the repository call. On success
 * the keyboard is hidden, the save is tracked, and the activity finishes with the saved id and
 * name as its result. On failure saving drops and a localized message fills error; name and error
 * survive recreation through onSaveInstanceState and initialize, which use the same bundle keys.
 */
package com.teldevo.ui.screens.wishlist;

import app.errors2.ExceptionMapper;

import app.context.ViewKeyboardKtKt;
import app.tracking.ScreenTracked;
import app.tracking.Tracker;
import app.ui4.BaseActivity2;
import app.ui4.ContextPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.teldevo.data.models.WishListActionResult;
import com.teldevo.data.user.WishListRepository;
import com.teldevo.shared.common.tracking.TrackingScreen;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.CancellationException;

@ScreenTracked(TrackingScreen.WISHLIST_RENAME)
public class WishListSaveViewModel extends ContextPresenter {

    // state
    public final ObservableBoolean saving = new ObservableBoolean();
    /**
     * Holds the name text; set from the initial name and overwritten by a restored bundle.
     */
    public ObservableField name = new ObservableField();
    /**
     * Localized failure message, or null when there is none.
     */
    public ObservableField error = new ObservableField<>();

    // variables
    private final String wishListId;

    private final BaseActivity2 activity;
    private final WishListRepository repository;

    public WishListSaveViewModel(
            BaseActivity2 activity,
            Tracker tracker,
            WishListRepository repository,
            String wishListId,
            String initialName) {
        super(activity, tracker);

        this.repository = repository;
        this.activity = activity;
        this.wishListId = wishListId;
        this.name.set(initialName);
    }

    public boolean isNewWishList() {
        return TextUtils.isEmpty(wishListId);
    }

    public void setName(String name) {
        this.name.set(name);
    }

    private void onCreateSuccess(WishListActionResult wishlist) {
        // The cast needs getContext to return an Activity.
        ViewKeyboardKtKt.hideKeyboard((Activity) getContext());
    }

    private void onUpdateSuccess(WishListActionResult wishlist) {
        ViewKeyboardKtKt.hideKeyboard((Activity) getContext());
    }

    private void onSaveError(Throwable error) {
        saving.set(false);

        // A cancelled save only clears the saving flag and shows no message.
        if (error instanceof CancellationException) {
            return;
        }

        this.error.set(ExceptionMapper.toLocalizedException(getContext(), error).getLocalizedMessage());
    }

    private void onSaveSuccess(WishListActionResult wishlist) {
        // track
        getTracker()
                .trackFavourite(getTrackingScreen())
                .withElementEvent("wishlist", "single_wishlist", "rename", "wishlist")
                .withWishListAnalytics(repository.getCurrentResult().getAnalytics())
                .send();

        saving.set(false);

        // The caller reads the result extras saved_wishlist_id and saved_wishlist_name.
        Intent result = new Intent();
        result.putExtra("saved_wishlist_id", wishlist.getWishListId());
        result.putExtra("saved_wishlist_name", wishlist.getLabel());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);

        // When recreating, saved values replace the constructor's initial name; with no bundle the
        // initial name stays.
        if (null != extras) {
            name.set(extras.getString("name"));
            error.set(extras.getString("error"));
        }
    }

    public void onSaveClick(final View view) {
        error.set(null);
        saving.set(true);

        // In both branches doOnSuccess hides the keyboard before onSaveSuccess runs.
        if (isNewWishList()) {
            ((Single<WishListActionResult>) repository
                    .createWishlist((String) name.get()))
                    .compose(untilDestroy())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(this::onCreateSuccess)
                    .subscribe(this::onSaveSuccess, this::onSaveError);

        } else {
            ((Single<WishListActionResult>) repository
                    .renameWishlist(wishListId, (String) name.get()))
                    .compose(untilDestroy())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(this::onUpdateSuccess)
                    .subscribe(this::onSaveSuccess, this::onSaveError);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle extras) {
        super.onSaveInstanceState(extras);

        // Uses the same keys initialize reads, so both fields come back after recreation.
        extras.putString("name", (String) name.get());
        extras.putString("error", (String) error.get());
    }
}
