/*
 * Keeps the reviews shown by a RecyclerView in one owned list and lets subclasses render them.
 * setReviews replaces the list wholesale without notifying. updateReviews takes a snapshot of the
 * old contents, puts the new ones in place, and lets DiffUtil work out and dispatch the item
 * changes. The nested callback matches reviews by id and compares their contents with equals.
 */
package com.teldevo.ui.screens.reviews;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.reviews.model.Ratings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BaseReviewsAdapter extends RecyclerView.Adapter {

    //Variables
    protected final LayoutInflater inflater;
    /**
     * Changed in place by clearReviews and setReviews; never reassigned.
     */
    protected final List<Ratings.Review> reviews;

    BaseReviewsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.reviews = new ArrayList<>();
    }

    protected static class ReviewsDiffCallback extends DiffUtil.Callback {

        private final List<Ratings.Review> oldList;
        private final List<Ratings.Review> newList;

        ReviewsDiffCallback(final List<Ratings.Review> oldList, final List<Ratings.Review> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
            // Two reviews count as the same item when their ids match even if their contents
            // differ; contents are then checked by areContentsTheSame.
            return oldList.get(oldItemPosition).obtainId() == newList.get(newItemPosition).obtainId();
        }

        @Override
        public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

    }

    public void clearReviews() {
        reviews.clear();
    }

    public Ratings.Review getReview(int index) {
        return reviews.get(index);
    }

    public List<Ratings.Review> getReviews() {
        // Returns a new list, so callers can't change the adapter's list, and updateReviews keeps
        // its old snapshot after the live list is cleared.
        return CollectionsKt.toList(this.reviews);
    }

    public void setReviews(Collection<Ratings.Review> reviews) {
        clearReviews();
        this.reviews.addAll(reviews);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public long getItemId(int position) {
        return reviews.get(position).hashCode();
    }

    void updateReviews(Collection<Ratings.Review> reviews) {
        // The snapshot must be taken before setReviews clears the live list, or the diff would
        // compare the new list with itself and report no change.
        final List<Ratings.Review> oldList = getReviews();
        setReviews(reviews);

        // calculateDiff runs on the calling thread, so a long list costs time there.
        final DiffUtil.DiffResult ratingDiff = DiffUtil.calculateDiff(new BaseReviewsAdapter.ReviewsDiffCallback(oldList, this.reviews));
        ratingDiff.dispatchUpdatesTo(this);
    }
}
