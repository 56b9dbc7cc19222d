/*
 * Shows a booking's reviews as a list framed by a header and a footer, or as a single empty item
 * when there are no reviews. Item count and view type are derived from the review count: position
 * 0 is the header, the last position is the footer, and the positions between are reviews shifted
 * by one. Clicks on a review or on the footer go to the ReviewListener with a review's link.
 */
package com.teldevo.ui.screens.reviews;

import app.databinding.ReviewBookingEmptyItemBinding;
import app.databinding.ReviewBookingFooterBinding;
import app.databinding.ReviewBookingHeaderBinding;
import app.databinding.ReviewBookingListItemBinding;
import app.resources.ColorRes2;
import app.search.util.SpannableTextBuilder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.reviews.model.Ratings;

class ReviewsAdapter extends BaseReviewsAdapter {

    interface ReviewListener {
        void onLinkClicked(String url);
        void onReviewClicked(String url);
    }

    /**
     * View type codes; onCreateViewHolder switches on them, so they only need to differ from each
     * other.
     */
    private static final int EMPTY_REVIEW_VIEW = 4;
    private static final int HEADER_REVIEW_VIEW = 1;
    private static final int REVIEW_VIEW = 2;
    private static final int FOOTER_REVIEW_VIEW = 3;

    //Variables
    private final ReviewListener listener;

    ReviewsAdapter(Context context, ReviewListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With n reviews there are n + 2 items, e.g. 3 reviews give 5; with none there is exactly
        // 1, the empty item.
        return super.getItemCount() > 0 ? (super.getItemCount() +2) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // with no reviews the single item is the empty view
        if (super.getItemCount() == 0) {
            return EMPTY_REVIEW_VIEW;
        }

        if (position == 0) {
            return HEADER_REVIEW_VIEW;
        }

        // With 3 reviews the count is 5, so position 4 is the footer and positions 1 to 3 are
        // reviews.
        if (position == getItemCount() - 1) {
            return FOOTER_REVIEW_VIEW;
        }

        return REVIEW_VIEW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type; a review holder at position p
        // shows review p - 1, e.g. position 1 shows the first review.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
        } else if (holder instanceof ReviewViewHolder) {
            ((ReviewViewHolder) holder).bind(getReview((position - 1)));
        }  else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind();
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder)holder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than header, footer or empty, REVIEW_VIEW included, gets a review holder.
        switch (viewType) {
            case HEADER_REVIEW_VIEW:
                return new HeaderViewHolder(ReviewBookingHeaderBinding.inflate(inflater, parent, false));
            case FOOTER_REVIEW_VIEW:
                return new FooterViewHolder(ReviewBookingFooterBinding.inflate(inflater, parent, false));
            case EMPTY_REVIEW_VIEW:
                return new EmptyViewHolder(ReviewBookingEmptyItemBinding.inflate(inflater, parent, false));
            default:
                return new ReviewViewHolder(ReviewBookingListItemBinding.inflate(inflater, parent, false));
        }
    }

    /**
     * Header and empty holders are static because they need nothing from the adapter; footer and
     * review holders are inner classes so they can reach the listener and the reviews.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(@NonNull ReviewBookingHeaderBinding binding) {
            super(binding.getRoot());
        }

        void bind() {
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(@NonNull ReviewBookingEmptyItemBinding binding) {
            super(binding.getRoot());
        }

        void bind() {
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(@NonNull ReviewBookingFooterBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(this::onFooterClick);
        }

        void bind() {
        }

        /**
         * Opens the first review's link; a footer exists only when there is at least one review,
         * so index 0 is present.
         */
        private void onFooterClick(View footer) {
            listener.onLinkClicked(getReview(0).getLink());
        }
    }

    class ReviewViewHolder extends RecyclerView.ViewHolder {

        private final ReviewBookingListItemBinding binding;

        ReviewViewHolder(@NonNull ReviewBookingListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only the prefix gets the color span; the text after it keeps its default color.
         */
        private SpannableStringBuilder buildColoredText(String prefix, int prefixColor, String text) {
            return new SpannableTextBuilder()
                    .append(prefix, new ForegroundColorSpan(prefixColor))
                    .append(text)
                    .build();
        }

        void bind(@NonNull Ratings.Review review) {
            binding.setReview(review);

            // Pros here and cons below are set to null when empty, because a recycled holder would
            // otherwise keep the previous review's text.
            if (!TextUtils.isEmpty(review.getPros())) {
                binding.prosView.setText(buildColoredText("+ ", binding.getRoot().getResources().getColor(ColorRes2.accent_light), review.getPros()));
            } else {
                binding.prosView.setText(null);
            }
            if (!TextUtils.isEmpty(review.getCons())) {
                binding.consView.setText(buildColoredText("- ", binding.getRoot().getResources().getColor(ColorRes2.error_light), review.getCons()));
            } else {
                binding.consView.setText(null);
            }

            // The click listener is replaced on every bind so a recycled view opens the review it
            // now shows.
            binding.getRoot().setOnClickListener(view -> onReviewClick(review, view));
            // Applies the binding at once so the row has its new content before it is laid out.
            binding.executePendingBindings();
        }

        private void onReviewClick(@NonNull Ratings.Review review, View view) {
            listener.onReviewClicked(review.getLink());
        }
    }
}
