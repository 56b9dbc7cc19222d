/*
 * RecyclerView adapter that shows wish list results, one row layout per item. Each row binds its
 * result, forwards row and image taps to PelriRelViewModel, and loads up to three preview images
 * with Glide. Rows are recycled, so bind resets every view it may change before choosing one of
 * three image layouts from the image count. Items are replaced through setItems and clearItems,
 * and ids come from each result's wish list id.
 */
package com.teldevo.ui.screens.pelrirel;

import app.context.ImageRequestExtensionsKt;
import app.databinding.PelriRelItemBinding;
import app.resources.DrawableRes2;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import com.teldevo.shared.common.model.Image;
import com.teldevo.shared.common.model.WishListResult;

import java.util.ArrayList;
import java.util.List;

public class PelriRelAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private final PelriRelViewModel viewModel;
    private final List<WishListResult> items;
    private LocalizedException error;

    PelriRelAdapter(Context context, PelriRelViewModel viewModel) {
        // Stable ids let RecyclerView match rows across updates using getItemId.
        setHasStableIds(true);

        this.viewModel = viewModel;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.error = null;
    }

    public void clearItems() {
        items.clear();
        error = null;
    }

    public WishListResult getItem(int position) {
        return items.get(position);
    }

    public void bindViewHolder(WishListViewHolder viewHolder, int index) {
        viewHolder.bind(getItem(index));
    }

    @Override
    public WishListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WishListViewHolder(PelriRelItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override public long getItemId(int position) {
        // The id is the hash code of the wish list id, so two results with ids of the same hash
        // get the same stable id.
        return getItem(position).getWishListId().hashCode();
    }

    @Override public int getItemViewType(int position) {
        // Every row uses the single WishListViewHolder layout.
        return 0;
    }

    public void setError(LocalizedException error) {
        this.error = error;
    }

    /**
     * Replaces the content in place; the list is cleared first so old results never stay next to
     * new ones.
     */
    public void setItems(List<WishListResult> results) {
        items.clear();
        items.addAll(results);
    }

    class WishListViewHolder extends RecyclerView.ViewHolder {

        private final PelriRelItemBinding binding;

        WishListViewHolder(PelriRelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The feature flag is read once per holder when it is created, not on every bind.
            this.binding.image.setVisibility(
                    getViewModel(PelriRelAdapter.this).isFeatureEnabled() ? View.VISIBLE : View.GONE);
        }

        private void onItemClick(WishListResult wishListModel, View v) {
            getViewModel(PelriRelAdapter.this).onWishListClick(wishListModel);
        }

        private void onShareClick(WishListResult wishListModel, View v) {
            getViewModel(PelriRelAdapter.this).onShareClick(wishListModel);
        }

        private void loadImage(Image image, ImageView imageView) {
            // dontAnimate with centerCrop; the cross-fade added below is a separate transition
            // option.
            final RequestOptions requestOptions = new RequestOptions().dontAnimate().centerCrop();

            ImageRequestExtensionsKt.withErrorPlaceholder(requestOptions, imageView.getContext());

            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(image.getMedium())
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

        private boolean bindImages(WishListResult wishListModel) {
            // One or two images show only the first one in the large info icon; for example, a
            // count of 2 still loads a single image.
            if (wishListModel.getImagesCount() > 0 && wishListModel.getImagesCount() < 3) {
                loadImage(wishListModel.getImages().get(0), binding.infoIcon);

                return true;
            }

            // Three or more images fill the three small slots with the first three images. The
            // info icon is hidden with INVISIBLE, so it keeps its space, and the group holding the
            // slots is shown.
            if (wishListModel.getImagesCount() >= 3) {
                loadImage(wishListModel.getImages().get(0), binding.badge);
                loadImage(wishListModel.getImages().get(1), binding.favoriteIcon);
                loadImage(wishListModel.getImages().get(2), binding.shareIcon);

                binding.infoIcon.setVisibility(View.INVISIBLE);
                binding.rootLayout.setVisibility(View.VISIBLE);

                return true;
            }

            // Returned only for a count of zero or less, which tells bind to show the placeholder.
            return false;
        }

        void bind(WishListResult wishListModel) {
            binding.setWishListResult(wishListModel);

            binding.getRoot().setOnClickListener(view -> onItemClick(wishListModel, view));
            binding.image.setOnClickListener(view -> onShareClick(wishListModel, view));

            // Resets the single-image state on every bind, because a recycled holder may still
            // show the three-image layout.
            binding.infoIcon.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);

            // FIT_CENTER is the default for real images; the placeholder branch switches to
            // CENTER_INSIDE.
            binding.infoIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

            if (!bindImages(wishListModel)) {
                binding.infoIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                binding.infoIcon.setImageResource(DrawableRes2.img_wishlist_empty_heart);
            }

            // Applies the data-binding changes at once, so the row is complete before it is drawn.
            binding.executePendingBindings();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder only creates WishListViewHolder instances.
        bindViewHolder((WishListViewHolder) viewHolder, index);
    }

    static PelriRelViewModel getViewModel(PelriRelAdapter adapter) {
        return adapter.viewModel;
    }
}
