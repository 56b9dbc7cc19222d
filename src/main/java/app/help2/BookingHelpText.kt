/*
 * Builds booking help texts from string resources, filling in placeholders and adding bold, bullet
 * and clickable spans where a layout needs them.
 */
package app.help2

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.LeadingMarginSpan
import androidx.core.text.bold
import androidx.core.text.inSpans
import androidx.core.text.toSpannable
import app.resources.StringResourceIds
import app.search.util.DimenUtils

object BookingHelpText {
    @JvmStatic
    fun buildNotFoundText(
        context: Context,
        isAuthenticated: Boolean,
        email: String
    ): Spannable {
        // Signed-in users see paragraph 1 with the email in bold, then a blank line and paragraph
        // 2; other users get only the single no-auth paragraph, without spans.
        return if (isAuthenticated) {
            val textStart = context.resources.getString(StringResourceIds.app_help_booking_not_found_auth_paragraph_1)
            val textEnd = context.resources.getString(StringResourceIds.app_help_booking_not_found_auth_paragraph_2)
            // Both splits use the first "[EMAIL]", so "Sent to [EMAIL]." gives "Sent to " + bold
            // email + ".".
            val textBeforeEmail = textStart.substringBefore("[EMAIL]")
            val textAfterEmail = textStart.substringAfter("[EMAIL]")
            // bold wraps only the appended email in a bold style span; the surrounding text stays
            // plain.
            SpannableStringBuilder().append(textBeforeEmail).bold {
                append(email)
            }.append(textAfterEmail).append("\n\n").append(textEnd).toSpannable()
        } else {
            context.resources.getString(StringResourceIds.app_help_booking_not_found_no_auth_paragraph_1).toSpannable()
        }
    }

    /**
     * The two ClickableSpans are attached to the "find out" and "get in touch" phrases, so their
     * click handling is decided by the caller.
     */
    @JvmStatic
    fun buildNoConfirmationText(context: Context, wrongEmailClickableSpan: ClickableSpan, noConfirmationClickableSpan: ClickableSpan): Spannable {
        val listHeader = context.getString(StringResourceIds.app_help_no_confirmation_list_header)
        val listItem1 = context.getString(StringResourceIds.app_help_no_confirmation_list_item_1)
        val listItem2 = context.getString(StringResourceIds.app_help_no_confirmation_list_item_2)
        val listItem2FindOut = context.getString(StringResourceIds.app_help_no_confirmation_list_item_2_find_out)
        val listItem3 = context.getString(StringResourceIds.app_help_no_confirmation_list_item_3)
        val listItem3GetInTouch = context.getString(StringResourceIds.app_help_no_confirmation_list_item_3_get_in_touch)
        val listFooter = context.getString(StringResourceIds.app_help_no_confirmation_list_footer)
        // Every "[BOOKINGS]" in the footer is replaced by the booking tab title.
        val bookingTitle = context.getString(StringResourceIds.app_tab_bar_booking_title)
        // One 8 dp value, converted to pixels, serves as both the item indent and the bullet gap.
        val leadingMargin = DimenUtils.dpToPx(context, 8)
        // Each list item is indented and prefixed with a bullet
        return SpannableStringBuilder().append(listHeader).append("\n\n").inSpans(LeadingMarginSpan.Standard(leadingMargin), BulletSpan(leadingMargin)) {
            // inSpans covers only the item text; the "\n\n" separators sit outside the spans, so
            // header and footer stay unindented and without bullets.
            append(listItem1)
        }.append("\n\n").inSpans(LeadingMarginSpan.Standard(leadingMargin), BulletSpan(leadingMargin)) {
            // appendLink cuts listItem2 at "[FIND_OUT]", puts listItem2FindOut there and makes
            // only that phrase clickable.
            appendLink(wrongEmailClickableSpan, listItem2, "[FIND_OUT]", listItem2FindOut)
        }.append("\n\n").inSpans(LeadingMarginSpan.Standard(leadingMargin), BulletSpan(leadingMargin)) {
            // The same split is done on "[GET_IN_TOUCH]", with the no-confirmation span on the
            // inserted phrase.
            appendLink(noConfirmationClickableSpan,
                listItem3,
                "[GET_IN_TOUCH]",
                listItem3GetInTouch
            )
        }.append("\n\n").append(listFooter.replace("[BOOKINGS]", bookingTitle)).toSpannable()
    }

    @JvmStatic
    fun buildWrongEmailText(context: Context): CharSequence {
        // Returns a plain String with no spans: three paragraphs separated by blank lines.
        val textStart = context.resources.getString(StringResourceIds.app_help_wrong_email_paragraph_1)
        val textEnd = context.resources.getString(StringResourceIds.app_help_wrong_email_paragraph_2)
        val textEnd2 = context.resources.getString(StringResourceIds.app_help_wrong_email_paragraph_3)
        return "$textStart\n\n$textEnd\n\n$textEnd2"
    }
}
