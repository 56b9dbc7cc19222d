/*
 * A rating row with a star bar, a "value/5" text, an optional label and a review count in
 * parentheses. Its ViewVariant is read once from the viewVariant XML attribute during init and
 * stays fixed; it sets one text size for all three TextViews and decides how bindRating formats
 * the count, the value and the label visibility. bindRating can be called repeatedly, and each
 * call overwrites every bound field.
 */
package com.teldevo.ui.views.cards

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.withStyledAttributes
import app.databinding.OfferRatingsBinding
import app.resources.DimenRes
import app.resources.StringResourceIds
import app.resources.StyleableRes
import app.search.util.BrandNameHelper
import app.search.util.RatingFormatter
import app.ui.setComposeContent
import app.ui3.IconSize
import app.ui3.SegmentedRow
import com.teldevo.shared.common.model.offers.Rating

class OfferCardRatingsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: OfferRatingsBinding
    private var viewVariant: ViewVariant

    init {
        val inflater = LayoutInflater.from(context)
        binding = OfferRatingsBinding.inflate(inflater, this, true)
        // The default is assigned before reading attributes, so a layout without viewVariant keeps
        // OTHER.
        viewVariant = ViewVariant.OTHER

        context.withStyledAttributes(attrs, StyleableRes.OfferCardRatingsView) {
            readViewVariant(this)
        }
        // SERP and COMPARISON use body size, DETAILS uses subheading size, and OTHER uses caption
        // size; getDimension returns pixels, which is why setTextSize below uses COMPLEX_UNIT_PX.
        val textSize = when (viewVariant) {
            ViewVariant.SERP, ViewVariant.COMPARISON -> {
                resources.getDimension(DimenRes.text_size_body)
            }
            ViewVariant.DETAILS -> {
                resources.getDimension(DimenRes.text_size_subheading)
            }
            ViewVariant.OTHER -> {
                resources.getDimension(DimenRes.text_size_caption)
            }
        }
        binding.ratingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvRatingLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvRatingCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun readViewVariant(typedArray: TypedArray) {
        // An integer in the attribute that matches no enum code makes fromCode throw during
        // construction.
        viewVariant = ViewVariant.fromCode(
            typedArray.getInteger(
                StyleableRes.OfferCardRatingsView_viewVariant, ViewVariant.OTHER.code
            )
        )
    }

    /**
     * COMPARISON never shows the label; every other variant shows it only for a non-null,
     * non-blank label.
     */
    private fun hasRatingLabel(rating: Rating?): Boolean {
        return when (viewVariant) {
            ViewVariant.SERP, ViewVariant.DETAILS, ViewVariant.OTHER -> {
                rating?.label.isNullOrBlank().not()
            }
            ViewVariant.COMPARISON -> false
        }
    }

    fun bindRating(rating: Rating?) {
        // SERP and DETAILS build the count from a string resource through BrandNameHelper,
        // treating a null count as 0; OTHER and COMPARISON use the raw number, which is null when
        // the rating or count is null.
        val reviewCountText: String? = when (viewVariant) {
            ViewVariant.SERP, ViewVariant.DETAILS -> BrandNameHelper.formatWithCount(
                context.getString(StringResourceIds.app_details_review_rating_count),
                rating?.reviewCount ?: 0
            )
            ViewVariant.OTHER, ViewVariant.COMPARISON -> rating?.reviewCount?.toString()
        }

        // With a starValue of 4.5, the first three variants show the formatted value followed by
        // "/5", and COMPARISON shows only the formatted value.
        val rating5Text: String? = when (viewVariant) {
            ViewVariant.SERP, ViewVariant.DETAILS, ViewVariant.OTHER -> "${
                RatingFormatter.format(rating?.starValue)
            }/5"
            ViewVariant.COMPARISON -> RatingFormatter.format(rating?.starValue)
        }

        // The stars are drawn with Compose content, and a null rating renders as 0 stars.
        binding.rbRating.setComposeContent {
            SegmentedRow(rating?.starValue ?: 0f, size = IconSize.Small12)
        }

        binding.ratingText.text = rating5Text

        binding.tvRatingLabel.visibility = when (hasRatingLabel(rating)) {
            true -> VISIBLE
            false -> GONE
        }
        binding.tvRatingLabel.text = rating?.label

        // The count view is hidden when reviewCount is null or 0, for example for a rating with 0
        // reviews, but its text is still assigned below.
        binding.tvRatingCount.visibility = when ((rating?.reviewCount ?: 0) > 0) {
            true -> VISIBLE
            false -> GONE
        }

        binding.tvRatingCount.text = "(${reviewCountText})"
    }

    enum class ViewVariant(val code: Int) {
        SERP(0),
        DETAILS(1),
        OTHER(2),
        COMPARISON(3);

        companion object {
            /**
             * Maps the attribute integer back to an entry by its code, for example 3 to
             * COMPARISON; first throws NoSuchElementException for an unknown code.
             */
            fun fromCode(code: Int) = values().first { it.code == code }
        }
    }
}
