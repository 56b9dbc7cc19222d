package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import iconography.drawIconWithSize
import iconresolver.iconFor
import icons.getAngleRightSmall
import icons.getClose
import iconsource.avatarSourceFor
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgRow
import app.ui.layout.Modifier3
import modifiers.fromModifier
import modifiers.toModifier
import style.getHeadlineStyle
import app.ui.text.CustomAnnotatedString
import app.theme2.CompositionLocals

@Composable
fun Section(
    body: CustomAnnotatedString,
    modifier: ExtendedModifier2 = ExtendedModifier2.Default,
    tone: ButtonTone = ButtonTone.Default,
    title: String? = null,
    image: ImageContent? = null,
    primary: MenuItem2? = null,
    secondary: MenuItem2? = null,
    navAction: NavAction? = null
) {
    val cardShape = CompositionLocals.hapticFeedback.shape
    val cardBgColor = tone.backgroundColor
    // A Navigate card centers its content so the chevron lines up with the middle of the text. A
    // Close button or no action keeps content at the top.
    val verticalAlignment1 = when (navAction?.type) {
        null, NavAction.ActionType.Close -> Alignment.Top
        NavAction.ActionType.Navigate -> Alignment.CenterVertically
    }
    val baseModifier = Modifier3
    var rowModifier: Modifier3 = with(baseModifier) {
        fromModifier(toModifier(modifier)).applyBackground(tone.textColor, cardShape)
    }
    // A border is drawn only when the tone has a background color, and it uses that color.
    if (cardBgColor != null) {
        rowModifier = with(rowModifier) {
            border(CompositionLocals.focusManager.borderWidth, cardBgColor, cardShape)
        }
    }
    // A navigating card is clickable as a whole.
    if (navAction?.type == NavAction.ActionType.Navigate && navAction != null && navAction.onClick != null) {
        val buttonModifier = with(rowModifier) {
            clip(cardShape).clickable(onClick = navAction.onClick)
        } as Modifier3?
        if (buttonModifier != null) {
            rowModifier = buttonModifier
        }
    }
    // Padding is chained last, after the border and click handling, so it sits inside them.
    HtgRow(
        with(baseModifier) { rowModifier.padding(CompositionLocals.focusManager.padding) },
        verticalAlignment = verticalAlignment1
    ) {
        if (image != null) {
            when (image) {
                is ImageContent.Image2 -> Image(
                    image.imageProvider,
                    contentScale = ContentScale.Crop,
                    modifier = with(ModifierScope.Default) {
                        size(CompositionLocals.focusManager.imageContent2)
                            .clipCorners(CompositionLocals.hapticFeedback.cornerShape)
                    }
                )
            }
            // This spacer exists only when an image is shown.
            draw(width = CompositionLocals.focusManager.padding)
        }
        // Weight 1 lets the text column take all the width left between the image and the action
        // icon.
        HtgColumn(ColumnModifier.weight(1.0f)) {
            if (title != null) {
                ClickableString(
                    title,
                    style = getHeadlineStyle(CompositionLocals.configuration.textStyle)
                )
            }
            // The gap under the title is added only when a title exists, so an untitled body
            // starts at the top.
            if (title != null) {
                draw(height = CompositionLocals.focusManager.spacing)
            }
            ClickableAnnotatedText(
                body,
                style = CompositionLocals.configuration.textStyle
            )
            if (primary != null || secondary != null) {
                // The buttons are left out when the whole card navigates.
                if (navAction?.type != NavAction.ActionType.Navigate) {
                    draw(height = CompositionLocals.focusManager.padding)
                    HtgRow(verticalAlignment = Alignment.CenterVertically) {
                        if (primary != null) {
                            // Both buttons use the same weight, so they split the row's free width
                            // evenly.
                            Button(
                                primary.onClick,
                                primary.title,
                                LayoutModifier2.DEFAULT.layoutWeight(1.0f, false),
                                tone.buttonVariant,
                                SpacingSize.Small
                            )
                        }
                        // The gap between buttons appears only when both are shown, so a single
                        // button has no stray space.
                        if (primary != null && secondary != null) {
                            draw(width = CompositionLocals.focusManager.padding)
                        }
                        if (secondary != null) {
                            Button(
                                secondary.onClick,
                                secondary.title,
                                LayoutModifier2.DEFAULT.layoutWeight(1.0f, false),
                                tone.secondaryButtonVariant,
                                SpacingSize.Small
                            )
                        }
                    }
                }
            }
        }
        if (navAction != null) {
            draw(width = CompositionLocals.focusManager.padding)
            when (navAction.type) {
                // Only Close gets its own click target. Navigate relies on the whole card being
                // clickable.
                NavAction.ActionType.Close -> LinkText(
                    navAction.onClick,
                    size = ButtonStyle2.HtgAlignmentOptions.Default,
                    icon = getClose(avatarSourceFor(iconFor(CompositionLocals.typography))),
                    tint = ContentColor.GrayDark
                )
                NavAction.ActionType.Navigate -> drawIconWithSize(
                    getAngleRightSmall(avatarSourceFor(iconFor(CompositionLocals.typography))),
                    ButtonStyle2.HtgAlignmentOptions.Default,
                    ContentColor.GrayDark
                )
            }
        }
    }
}

// Section with a plain string body.
@Composable
fun SectionText(
    body: String,
    modifier: ExtendedModifier2 = ExtendedModifier2.Default,
    tone: ButtonTone = ButtonTone.Default,
    title: String? = null,
    image: ImageContent? = null,
    primary: MenuItem2? = null,
    secondary: MenuItem2? = null,
    navAction: NavAction? = null
) {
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
