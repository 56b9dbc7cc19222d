/*
 * Builds styled price texts and cancellation texts for display. durationText chooses between a
 * total-price text and the plain display string. Both paths end in applySpanStyles, which makes
 * one character range bold and sets its pixel size and color. cancellationText builds a
 * free-cancellation sentence from a date, or else renders HTML cancellation details. Dimension and
 * color resource ids are resolved on each call through the given context.
 */
package app.ui.common

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat
import app.resources.ColorRes2 as ColorRes
import app.resources.DimenRes
import app.resources.StringResourceIds
import com.teldevo.shared.common.model.offers.Info
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import java.text.SimpleDateFormat

object PriceSpanFormatter {

    /**
     * All three spans cover start inclusive to end exclusive. The exclusive-inclusive flag means
     * text inserted later right at the end also takes the style.
     */
    private fun applySpanStyles(
        string: SpannableString,
        startRange: Int,
        endRange: Int,
        textSize: Int,
        colorValue: Int
    ) {
        string.setSpan(
            StyleSpan(Typeface.BOLD),
            startRange,
            endRange,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        string.setSpan(
            AbsoluteSizeSpan(textSize, false),
            startRange,
            endRange,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        string.setSpan(
            ForegroundColorSpan(colorValue),
            startRange,
            endRange,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    @JvmStatic
    fun durationText(context: Context, price: Info?): SpannableString {
        // A null price gives empty text. A duration above zero, where null counts as zero, selects
        // the total-based text in black. Otherwise the display string, or "" when it is null, is
        // styled whole in white at the same title size.
        return if (price != null) {
            val duration = price.duration ?: 0
            if (duration > 0) {
                createTotalText(
                    context,
                    price.total,
                    price.display,
                    price.isExact ?: false,
                    DimenRes.text_size_title,
                    ColorRes.black
                )
            } else {
                createStyledText(
                    context,
                    price.display ?: "",
                    DimenRes.text_size_title,
                    ColorRes.white
                )
            }
        } else {
            SpannableString("")
        }
    }

    private fun createStyledText(
        context: Context,
        string: String,
        textSize: Int,
        colorValue: Int
    ): SpannableString {
        val text = SpannableString(string)
        val textSize = context.resources.getDimensionPixelSize(textSize)
        val colorValue = context.resources.getColor(colorValue)
        applySpanStyles(text, 0, string.length, textSize, colorValue)
        return text
    }

    private fun createPriceText(
        context: Context,
        price: String,
        replacement: String,
        textSize: Int,
        colorValue: Int
    ): SpannableString {
        // Only the inserted price is styled. For example, the label "from [PRICE]" with "120"
        // gives start 5, end 8 and the text "from 120". When the label has no placeholder, indexOf
        // returns -1, which is clamped to 0, so styling starts at the beginning. Only the first
        // placeholder's position is used.
        val replacementName = "[PRICE]"
        val startRange = price.indexOf(replacementName).coerceAtLeast(0)
        val endRange = startRange + replacement.length
        val string = price.replace(replacementName, replacement)
        val text = SpannableString(string)
        val textSize = context.resources.getDimensionPixelSize(textSize)
        val colorValue = context.resources.getColor(colorValue)
        applySpanStyles(text, startRange, endRange, textSize, colorValue)
        return text
    }

    private fun priceFromLabel(context: Context): String {
        return context.resources.getString(StringResourceIds.app_result_price_from)
    }

    private fun createTotalText(
        context: Context,
        total: String?,
        display: String?,
        exact: Boolean,
        textSize: Int,
        colorValue: Int
    ): SpannableString {
        // A non-blank total comes first. An exact total is styled whole, and an inexact one is
        // placed into the "from" label. Next comes a non-blank display string, styled whole. If
        // neither applies, the result is empty.
        return if (!total.isNullOrBlank()) {
            if (exact) {
                createStyledText(context, total, textSize, colorValue)
            } else {
                createPriceText(
                    context,
                    priceFromLabel(context),
                    total,
                    textSize,
                    colorValue
                )
            }
        } else if (!display.isNullOrBlank()) {
            createStyledText(context, display, textSize, colorValue)
        } else {
            SpannableString("")
        }
    }

    @JvmStatic
    fun cancellationText(
        context: Context,
        dateFormat: SimpleDateFormat,
        price: OfferPriceInfo?
    ): Spanned {

        val cancellationDate = price?.cancellationFreeUntil

        // A free-cancellation date takes priority: [DATE] is replaced with the formatted date, and
        // the result is plain text with no spans. Without a date, non-blank cancellation details
        // are parsed as legacy-mode HTML, and otherwise the result is empty.
        return if (cancellationDate != null) {
            val string = context.resources.getString(StringResourceIds.app_details_cancellation_free_until)
            val replacementName = "[DATE]"
            val replacement = dateFormat.format(cancellationDate)
            val result = string.replace(replacementName, replacement)
            SpannableString(result)
        } else {
            val text = price?.cancellationDetails
            if (!text.isNullOrBlank()) {
                HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                SpannableString("")
            }
        }
    }
}
