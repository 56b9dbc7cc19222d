/*
 * Builds a transfer promotion card out of composable slots. MobilityTransfersScreen fills in any
 * missing texts, icon and image from app resources, wraps each value in a small public slot
 * composable and hands the slots to TransferLayout. TransferLayout puts the icon to the left of a
 * column of title, subtitle, body and actions, with theme spacing between them. Each public slot
 * delegates to a private helper that applies the theme styling, so callers can also reuse
 * TransferLayout with their own slot content.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import app.avatar.AvatarSourceFactory
import app.icons.IconProvider
import app.icons.SecondaryIconHolder
import app.icons2.DefaultOfferAdjustment
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.theme2.ComposeResources2
import app.theme2.CompositionLocals
import app.theme4.ContainerSize
import app.theme4.IconStyle
import app.theme4.drawIcon
import app.theme5.ThemeFonts
import app.ui.layout.BoxWithAlignment
import app.ui.layout.Column
import app.ui.layout.FlowRow
import app.ui.layout.Modifier2
import app.ui.layout.Row
import app.ui3.ButtonStyle
import app.ui3.ClickableStringDefaults
import app.ui3.ExtendedModifier
import app.ui3.ImageComposables
import app.ui3.ImageProvider
import app.ui3.ModifierScope
import app.ui3.SizedSpacer
import app.ui3.SpacingSize
import app.ui3.StyledButton
import bridge.IconBuilder
import app.resources.IconResolver

@Composable
fun Title(text: String) {
    DisplayText(text = text)
}

@Composable
fun Button(
    text: String,
    onClick: () -> Unit
) {
    PrimaryOutlineButton(
        text = text,
        onClick = onClick
    )
}

@Composable
fun Icon(icon: IconProvider) {
    TransferIcon(icon = icon)
}

@Composable
fun Subtitle(
    text: String,
    image: ImageProvider
) {
    SubtitleWithImage(
        text = text,
        subtitleImage = image
    )
}

@Composable
fun Body(text: String) {
    SecondaryText(text = text)
}

/**
 * The slots are lambdas, so the caller chooses their content, but their order is fixed here. Title
 * and subtitle sit with no gap between them, then come a medium gap, the body, a small gap and the
 * actions.
 */
@Composable
fun TransferLayout(
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    body: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    icon: @Composable () -> Unit
) {
    Row {
        icon()
        // A small horizontal gap keeps the icon apart from the text column.
        SizedSpacer(requiredWidth = CompositionLocals.spacing.small)
        Column {
            title()
            subtitle()
            SizedSpacer(requiredHeight = CompositionLocals.spacing.medium)
            body()
            SizedSpacer(requiredHeight = CompositionLocals.spacing.small)
            actions()
        }
    }
}

/**
 * Puts the icon on the theme surface color in the theme shape, with medium padding around it, and
 * draws it at the Large56Size container in Primary style.
 */
@Composable
private fun TransferIcon(icon: IconProvider) {
    BoxWithAlignment(
        modifier = Modifier2
            .background(
                surface = CompositionLocals.theme.colors.surface,
                shape = CompositionLocals.shapeSet.shape
            )
            .padding(paddingValues = CompositionLocals.spacing.medium),
        contents = {
            drawIcon(
                iconProvider = icon,
                buttonSize = ContainerSize.Large56Size,
                styleType = IconStyle.Primary
            )
        }
    )
}

/**
 * The text and the image are each aligned to the vertical center of the row through the row
 * scope's align.
 */
@Composable
private fun SubtitleWithImage(
    text: String,
    subtitleImage: ImageProvider
) {
    FlowRow {
        val textModifier = align(ExtendedModifier.Default, Alignment.CenterVertically)
        // Default fonts are created from the current composition's fonts for the subtitle text.
        val displayTextFonts = CompositionLocals.fonts.createDefaultFonts()
        ClickableStringDefaults(
            title = text,
            endSlot = textModifier,
            navContent = displayTextFonts
        )
        // A large horizontal gap separates the subtitle text from its image.
        SizedSpacer(requiredWidth = CompositionLocals.spacing.large)
        val fillHeight = ContentScale.FillHeight
        // The image height is fixed to the extraLarge spacing value; with FillHeight scaling, the
        // width follows the image's aspect ratio.
        val alignedModifier =
            align(
                ModifierScope.Default.height(CompositionLocals.spacing.extraLarge),
                Alignment.CenterVertically
            )
        ImageComposables.Image2(
            image = subtitleImage,
            modifier = alignedModifier,
            contentDescription = null,
            type = fillHeight
        )
    }
}

/**
 * The default values are read from resources at call time within the composition, so onButtonClick
 * is the only required argument. It is passed unchanged to the button's onClick.
 */
@Composable
fun MobilityTransfersScreen(
    icon: IconProvider = SecondaryIconHolder.getSecondaryIcon(IconBuilder.create(CompositionLocals.typography)),
    title: String = ComposeResources2.string(StringResourceIds.app_mobility_transfers_title),
    subtitle: String = ComposeResources2.string(StringResourceIds.app_mobility_transfers_subtitle),
    image: ImageProvider = ImageComposables.rememberPainterImage(resource = DrawableRes2.logo_welcome_pickups),
    body: String = ComposeResources2.string(StringResourceIds.app_mobility_transfers_body),
    buttonText: String = ComposeResources2.string(StringResourceIds.app_mobility_transfers_button),
    onButtonClick: () -> Unit
) {
    TransferLayout(
        title = {
            Title(text = title)
        },
        subtitle = {
            Subtitle(
                text = subtitle,
                image = image
            )
        },
        body = {
            Body(text = body)
        },
        actions = {
            Button(
                text = buttonText,
                onClick = onButtonClick
            )
        },
        icon = {
            Icon(icon = icon)
        }
    )
}

/**
 * Headline style colored with the current font color; SecondaryText below passes only the color,
 * with no headline style.
 */
@Composable
private fun DisplayText(text: String) {
    ClickableStringDefaults(
        title = text,
        navContent = ThemeFonts.headlineStyle(CompositionLocals.fonts.color)
    )
}

@Composable
private fun SecondaryText(text: String) {
    ClickableStringDefaults(
        title = text,
        navContent = CompositionLocals.fonts.color
    )
}

@Composable
private fun PrimaryOutlineButton(
    text: String,
    onClick: () -> Unit
) {
    // The icon is resolved from the current typography on each composition. It is passed through
    // AvatarSourceFactory and DefaultOfferAdjustment before it reaches the Small, PrimaryOutline
    // button.
    val iconProvider = IconResolver.resolve(CompositionLocals.typography)
    StyledButton.Button(
        onClick = onClick,
        text = text,
        style = ButtonStyle.PrimaryOutline,
        size = SpacingSize.Small,
        icon = DefaultOfferAdjustment.adjust(AvatarSourceFactory.create(iconProvider))
    )
}
