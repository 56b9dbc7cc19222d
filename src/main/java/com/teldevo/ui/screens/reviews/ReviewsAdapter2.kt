/*
 * Binds review rows in a RecyclerView, each with a rating bar, a partner logo loaded by Glide,
 * HTML review text, a "reviewed on" line and a translate button. onCreateViewHolder inflates the
 * row and onBindViewHolder looks up the review by position and hands it to the holder. Each holder
 * owns one AutoTransition that animates the label on every bind. The button only forwards the row
 * position to ReviewsViewModel; the review's isTranslated flag picks both the call and the
 * caption.
 */
package com.teldevo.ui.screens.reviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.teldevo.reviews.model.Ratings.Review
import app.ui.setComposeContent
import app.databinding.ReviewListItemBinding
import app.ui3.IconSize
import app.ui3.SegmentedRow
import app.context.hide
import app.context.invisible
import app.context.show
import app.glide.ImageVisibilityListener
import reviews.toImage
import app.resources.StringResourceIds
import app.resources2.ViewIds

class ReviewsAdapter2(context: Context, private val viewModel: ReviewsViewModel) :
    BaseReviewsAdapter(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = ReviewListItemBinding.inflate(inflater, parent, false)
        return ReviewViewHolder(binding)
    }

    /**
     * The unchecked cast holds because onCreateViewHolder ignores viewType and always builds a
     * ReviewViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ReviewViewHolder, position)
    }

    fun bindItem(holder: ReviewViewHolder, position: Int) {
        val review = getReview(position)
        holder.bind(review, position)
    }

    inner class ReviewViewHolder(private val binding: ReviewListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One transition per holder, reused on every bind; its target and timing are set once in
         * init, so rebinding never adds the target again.
         */
        private val transition: Transition = AutoTransition()

        init {
            configureTransition()
        }

        /**
         * bindReviewedLabel runs after bindReviewText because it hides and re-shows subHeader,
         * whose text must already be set when it appears.
         */
        fun bind(review: Review, position: Int) = with(binding) {
            bindTranslationButton(binding, review, position)
            valueIcon.setOptionalIconByName(review.travellerType)
            bindRating(binding, review)
            bindPartnerLogo(binding, review)
            bindReviewText(binding, review)
            bindReviewedLabel(binding, review)
        }

        private fun bindPartnerLogo(binding: ReviewListItemBinding, review: Review) {
            // Hidden first so a recycled row never shows the previous review's logo; the listener
            // later sets visibility from the flag Glide's load result passes.
            binding.arrow.isGone = true
            Glide.with(binding.arrow.context)
                .load(review.toImage().small)
                .listener(ImageVisibilityListener { isVisible ->
                    setPartnerLogoVisibility(binding, isVisible)
                })
                .into(binding.arrow)
        }

        private fun setPartnerLogoVisibility(binding: ReviewListItemBinding, isVisible: Boolean) {
            binding.arrow.isVisible = isVisible
        }

        private fun bindRating(binding: ReviewListItemBinding, review: Review) {
            // With no rating the header is hidden, and its rating and composable keep whatever the
            // last bind set, since both are inside the let.
            binding.header.root.isVisible = review.rating != null
            review.rating?.let {
                binding.header.setRating(review.rating)

                binding.header.composeView.setComposeContent {
                    SegmentedRow(
                        progress = review.rating?.value ?: 0f,
                        size = IconSize.Small12
                    )
                }
            }
        }

        private fun bindReviewText(binding: ReviewListItemBinding, review: Review) {
            // Blank or null text hides subHeader and clears it so a recycled row keeps no old
            // review; otherwise the text is parsed as HTML with flags 0, the legacy mode.
            binding.subHeader.isVisible = !review.text.isNullOrBlank()
            if (!review.text.isNullOrBlank()) {
                binding.subHeader.text = HtmlCompat.fromHtml(review.text!!, 0)
            } else {
                binding.subHeader.text = null
            }
        }

        private fun bindReviewedLabel(binding: ReviewListItemBinding, review: Review) {
            // Hiding the label before beginDelayedTransition records it as hidden, so the show()
            // that follows is animated. The label ends visible only when the review has text.
            binding.subHeader.invisible()
            TransitionManager.beginDelayedTransition(binding.container, transition)
            binding.subHeader.isVisible = !review.text.isNullOrBlank()
            // valueTitle shows the formatted line, or is hidden when formatReviewedText returns
            // null for a missing or blank date.
            val reviewedText =
                formatReviewedText(binding.root.context.resources, review)
            if (!reviewedText.isNullOrBlank()) {
                binding.valueTitle.text = reviewedText
                binding.valueTitle.show()
            } else {
                binding.valueTitle.hide()
            }
        }

        private fun bindTranslationButton(
            binding: ReviewListItemBinding,
            review: Review,
            position: Int,
        ) {
            // Shown only for reviews with a reviewId; a click shows frame and passes the bind-time
            // position, and isTranslated picks which view model call is made.
            binding.writeReview.isVisible = review.reviewId != null
            binding.writeReview.setOnClickListener {
                binding.frame.show()
                if (review.isTranslated) {
                    viewModel.onTranslateSingleReview(position)
                } else {
                    viewModel.translateReview(position)
                }
            }
            // A translated review offers the original language, an untranslated one offers
            // translation.
            binding.writeReview.text = binding.root.context.resources.getString(
                if (review.isTranslated) {
                    StringResourceIds.app_reviews_show_original_language
                } else {
                    StringResourceIds.app_reviews_translate
                }
            )
            // Hidden on every bind, so the frame a click shows stays up until the row is bound
            // again.
            binding.frame.hide()
        }

        /**
         * Returns null for a null or blank date. With a traveller type both placeholders are
         * replaced and the text up to and including the first "|" is bold, so a resolved "X|Y"
         * becomes bold "X|" then plain "Y"; without one only [DATE] is replaced and no styling is
         * added.
         */
        private fun formatReviewedText(resources: Resources, review: Review): CharSequence? {
            val reviewedDate = review.date ?: return null
            if (!reviewedDate.isNullOrBlank()) {
                val travellerType = review.travellerType
                if (!travellerType.isNullOrBlank()) {
                    val bindFormat = resources
                        .getString(StringResourceIds.app_reviews_reviewed_on_date_with_traveler_type)
                        .replace("[TRAVELLER_TYPE]", travellerType)
                        .replace("[DATE]", reviewedDate)
                    // Everything up to and including the first "|" is shown in bold.
                    val firstPart = bindFormat.substringBefore("|") + "|"
                    val secondPart = bindFormat.substringAfter("|")
                    val builder = SpannableStringBuilder()
                    val start = builder.length
                    builder.append(firstPart)
                    // start is 0 on the fresh builder; INCLUSIVE_EXCLUSIVE keeps the bold span off
                    // secondPart, which is appended at its end.
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        builder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    return SpannableString.valueOf(builder.append(secondPart))
                } else {
                    return resources
                        .getString(StringResourceIds.app_reviews_reviewed_on_date)
                        .replace("[DATE]", reviewedDate)
                }
            } else {
                return null
            }
        }

        private fun configureTransition() {
            with(transition) {
                // Only the view with id rliReviewLabel is animated, over 500 ms with a
                // fast-out-linear-in curve.
                addTarget(ViewIds.rliReviewLabel)
                setDuration(500L)
                setInterpolator(FastOutLinearInInterpolator())
            }
        }
    }
}
