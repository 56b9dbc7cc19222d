/*
 * Renders an information card as a row: an optional cropped thumbnail, a weighted column with an
 * optional title, the body and up to two buttons, then an optional trailing close or chevron icon.
 * The tone supplies the fill tint, an optional border colour and both button styles. navAction
 * decides the row's vertical alignment, whether the whole card is clickable and whether the
 * buttons appear. SectionText wraps a plain string and forwards every argument to Section.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.icon.IconIds
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui.material.IconDrawables
import components.HtgText
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgRow
import app.ui.text.CustomAnnotatedString
import app.theme2.CompositionLocals
import theme.HtgTheme

@Composable
fun Section(
    body: CustomAnnotatedString,
    modifier: Modifier = Modifier,
    tone: ButtonTone = ButtonTone.Default,
    title: String? = null,
    image: ImageContent? = null,
    primary: MenuItem2? = null,
    secondary: MenuItem2? = null,
    navAction: NavAction? = null
) {
    val cardShape = HtgTheme.shapes.card
    val cardBgColor = tone.backgroundColor
    // With no action or Close, content stays top-aligned, so a close button sits at the top. Only
    // Navigate centres the chevron against the content.
    val verticalAlignment = when (navAction?.type) {
        null, NavAction.ActionType.Close -> Alignment.Top
        NavAction.ActionType.Navigate -> Alignment.CenterVertically
    }
    // The card is filled with a light tint of the tone's colour, so its text stays readable.
    var rowModifier: Modifier = modifier.background(tone.textColor.copy(alpha = 0.12f), cardShape)
    // A border is added only when the tone has a background colour. It reuses the card shape, so
    // it follows the tinted fill.
    if (cardBgColor != null) {
        rowModifier = rowModifier.border(CompositionLocals.spacing.borderWidth, cardBgColor, cardShape)
    }
    // A navigating card is clickable as a whole.
    if (navAction?.type == NavAction.ActionType.Navigate && navAction != null && navAction.onClick != null) {
        rowModifier = rowModifier.clip(cardShape).clickable(onClick = navAction.onClick)
    }
    HtgRow(
        rowModifier.padding(HtgTheme.spacing.medium),
        verticalAlignment = verticalAlignment
    ) {
        if (image != null) {
            // Only the Image case is drawn. It is cropped to fill an xxLarge square with
            // small-shape corners, and a medium spacer follows.
            when (image) {
                is ImageContent.Image -> Image(
                    image.imageProvider,
                    contentScale = ContentScale.Crop,
                    modifierScope = ImageModifier(Modifier.size(HtgTheme.spacing.xxLarge).clip(HtgTheme.shapes.small))
                )
            }
            SizedSpacer(width = HtgTheme.spacing.medium)
        }
        HtgColumn(ColumnModifier.weight(1.0f)) {
            if (title != null) {
                HtgText(title, style = HtgTheme.typography.title)
            }
            // The gap below the title appears only when there is a title. An untitled card starts
            // directly with the body.
            if (title != null) {
                SizedSpacer(height = HtgTheme.spacing.small)
            }
            ClickableAnnotatedText(
                body,
                style = HtgTheme.typography.body
            )
            if (primary != null || secondary != null) {
                // The buttons are left out when the whole card navigates.
                if (navAction?.type != NavAction.ActionType.Navigate) {
                    SizedSpacer(height = HtgTheme.spacing.medium)
                    HtgRow(verticalAlignment = Alignment.CenterVertically) {
                        if (primary != null) {
                            // weight(1f, false) lets the buttons share the row width without
                            // stretching to fill it. The primary button uses the tone's
                            // buttonVariant and the secondary its borderStyle.
                            Button(
                                primary.onClick,
                                primary.title,
                                Modifier.weight(1.0f, false),
                                tone.buttonVariant,
                                SpacingSize.Small
                            )
                        }
                        // The spacer goes only between two buttons, so a single button gets no
                        // stray gap.
                        if (primary != null && secondary != null) {
                            SizedSpacer(width = HtgTheme.spacing.medium)
                        }
                        if (secondary != null) {
                            Button(
                                secondary.onClick,
                                secondary.title,
                                Modifier.weight(1.0f, false),
                                tone.borderStyle,
                                SpacingSize.Small
                            )
                        }
                    }
                }
            }
        }
        if (navAction != null) {
            SizedSpacer(width = HtgTheme.spacing.medium)
            // Close draws a tappable icon button wired to navAction.onClick. Navigate draws only a
            // chevron icon, because the row itself handles the click.
            when (navAction.type) {
                NavAction.ActionType.Close -> AppIconButton(
                    navAction.onClick,
                    size = IconSize.Medium,
                    icon = IconDrawables.of(IconIds.ic_close),
                    tint = IconTint.Default,
                    contentDescription = null
                )
                NavAction.ActionType.Navigate -> AppIcon(
                    IconDrawables.of(IconIds.ic_angle_right),
                    IconSize.Medium,
                    IconTint.Default
                )
            }
        }
    }
}

// Section with a plain string body.
@Composable
fun SectionText(
    body: String,
    modifier: Modifier = Modifier,
    tone: ButtonTone = ButtonTone.Default,
    title: String? = null,
    image: ImageContent? = null,
    primary: MenuItem2? = null,
    secondary: MenuItem2? = null,
    navAction: NavAction? = null
) {
    // The string is wrapped in CustomAnnotatedString, and every other argument passes through
    // unchanged.
    Section(
        body = CustomAnnotatedString(body),
        modifier = modifier,
        tone = tone,
        title = title,
        image = image,
        primary = primary,
        secondary = secondary,
        navAction = navAction
    )
}
