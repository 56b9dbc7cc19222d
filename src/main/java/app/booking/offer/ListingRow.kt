/*
 * Renders a full-width banner row for a sales argument: a tinted background, a leading icon and
 * clickable annotated description text. Types "bookedOut" and "fallback" pick the fifth entry of
 * the first theme color group and the alert tint, while any other type uses the second group and
 * the default tint. The icon is resolved from the argument's icon key and falls back to the
 * booked-out vector. Links in the description report the argument's type through onClick.
 */
package app.booking.offer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.icons.drawable.drawableFrom
import app.icons.resource.of
import app.icons.vector.vectorFrom
import app.ui.material.IconDrawable
import app.icons2.bookedOutIcon
import app.mapping.rememberAnnotatedParagraph
import app.resources.IconResolver
import sales.SalesArgument
import app.theme2.AppTheme
import app.ui.icons.IconSize
import app.ui.icons.IconTint
import app.theme4.drawIcon
import layout.RowModifier
import app.ui.layout.ThemedRow
import app.ui3.ClickableAnnotatedText
import app.ui3.RowSpacerHorizontal
import components.TextModifier

@Composable
fun ListingRow(cta: SalesArgument?, onClick: (String) -> Unit = {}) {
    // A null argument draws nothing at all, not even an empty row.
    if (cta != null) {
        val type = cta.type
        val palette = if (isBookedOutOrFallback(type)) {
            AppTheme.colors.first
        } else {
            AppTheme.colors.second
        }.fifth
        val tint = if (isBookedOutOrFallback(type)) IconTint.Alert else IconTint.Default
        ThemedRow(
            modifier = RowModifier
                .background(palette)
                .padding(vertical = AppTheme.spacing.small, horizontal = AppTheme.spacing.medium)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This stays null when the argument has no icon key or when resolving the key throws,
            // and either case makes the call below draw the booked-out vector instead.
            var image: IconDrawable? = null
            val icon = cta.icon
            if (icon != null) {
                try {
                    image = IconResolver.resourceIdFor(icon).of
                } catch (e: Exception) {
                    // unresolvable icons fall back to the default icon below
                }
            }
            drawIcon(
                image
                    ?: drawableFrom(
                        vectorFrom(bookedOutIcon(AppTheme.icons))
                    ),
                IconSize.Medium,
                tint,
                null
            )
            RowSpacerHorizontal(margin = AppTheme.spacing.small)
            // Every link in the paragraph passes the argument's type rather than anything about
            // the link itself, so links in one description can't be told apart. With a null
            // description, no text is drawn and the row shows only the icon.
            val text = cta.description?.rememberAnnotatedParagraph(onLinkClick = { onClick(cta.type) })
            text?.let { missingText ->
                ClickableAnnotatedText(
                    text = missingText,
                    modifier = TextModifier.fillMaxWidth(),
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}


/**
 * The comparison is exact and case-sensitive, so a type of "BookedOut" gets the normal colors and
 * tint.
 */
private fun isBookedOutOrFallback(type: String): Boolean {
    return type == "bookedOut" || type == "fallback"
}
