package theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AutocompleteComponent
import app.resources.ElevationDefaults
import app.theme5.ColorScheme
import app.theme5.HtgRadius
import app.theme5.LocalColorScheme
import app.theme5.isNotDark

/**
 * The design system's entry point for Compose screens: colours follow the provided [ColorScheme]
 * (LocalColorScheme); spacing, type, shapes and elevations come from the app's design tokens
 * (app.resources.Spacing, TypographyFactory, SpacingValues, ElevationDefaults).
 */
object HtgTheme {

    val colors: HtgColors
        @Composable
        @ReadOnlyComposable
        get() = HtgColors(LocalColorScheme.current)

    val spacing: HtgSpacing = HtgSpacing(AutocompleteComponent.getSpacing())

    val typography: HtgTypography = HtgTypography()

    val shapes: HtgShapes = HtgShapes(HtgRadius.createRadius(SpacingValues()))

    val elevations: HtgElevations = HtgElevations(ElevationDefaults.getDefaultElevation())
}

@Immutable
class HtgBackgroundColors(val primary: Color, val secondary: Color)

/**
 * Role colours over a [ColorScheme]: the gray palette runs from [neutral] (text) to white.
 */
@Immutable
class HtgColors(private val scheme: ColorScheme) {
    val background: HtgBackgroundColors
        get() = HtgBackgroundColors(primary = scheme.gray.fifth, secondary = scheme.gray.fourth)
    val surface: Color get() = scheme.gray.fifth
    val neutral: Color get() = scheme.gray.baseColor
    val subdued: Color get() = scheme.gray.first
    val border: Color get() = scheme.gray.third
    val outline: Color get() = scheme.gray.second
    val brand: Color get() = scheme.primary.second
    val error: Color get() = scheme.error.second
    val success: Color get() = scheme.success.second
    val warning: Color get() = scheme.warning.second

    fun isLight(): Boolean = scheme.isNotDark()

    /** Dark themes lift surfaces with a tonal colour instead of a shadow. */
    val useTonalTopBar: Boolean get() = scheme.isDark()

    fun hasShadows(): Boolean = isLight()
}

/** The spacing scale: 0, 1, 2, 4, 8, 12, 16, 24, 32, 40, 48, 56 dp. */
@Immutable
class HtgSpacing(values: app.resources.Spacing) {
    val zero: Dp = values.zero.dp
    val hairline: Dp = values.one.dp
    val tiny: Dp = values.two.dp
    val xxxSmall: Dp = values.xxxSmall.dp
    val xxSmall: Dp = values.xxSmall.dp
    val xSmall: Dp = values.xSmall.dp
    val extraSmall: Dp = xSmall
    val small: Dp = values.small.dp
    val medium: Dp = values.medium.dp
    val large: Dp = values.large.dp
    val xLarge: Dp = values.xLargeSpacing.dp
    val xxLarge: Dp = values.xxLarge.dp
    val xxxLarge: Dp = values.xxxLarge.dp
}

/**
 * Text styles on the app's type scale (TypographyFactory: heading 24/28, 20/24, 17/20 bold; text
 * 17/22, 14/20, 12/17 medium; size / line height in sp).
 */
@Immutable
class HtgTypography {
    val headline: TextStyle = style(24, 28, FontWeight.Bold)
    val heading: TextStyle = style(20, 24, FontWeight.Bold)
    val title: TextStyle = style(17, 20, FontWeight.Bold)
    val titleLarge: TextStyle = heading
    val titleMedium: TextStyle = title
    val body: TextStyle = style(17, 22, FontWeight.Medium)
    val bodyEmphasis: TextStyle = style(17, 22, FontWeight.SemiBold)
    val bodyMedium: TextStyle = style(14, 20, FontWeight.Medium)
    val bodySmall: TextStyle = bodyMedium
    val caption: TextStyle = style(12, 17, FontWeight.Medium)
    val small: TextStyle = caption
    val labelLarge: TextStyle = style(17, 22, FontWeight.SemiBold)
    val bodyEmphasized: TextStyle = bodyEmphasis
    val contentFontBold: TextStyle = style(17, 22, FontWeight.Bold)
    val detailTextRegular: TextStyle = bodyMedium

    /** The text sizes from large to small: heading, title, body, bodyMedium. */
    val largeText: TextStyle = heading
    val mediumText: TextStyle = title
    val regularText: TextStyle = body
    val smallText: TextStyle = bodyMedium

    private fun style(size: Int, lineHeight: Int, weight: FontWeight) =
        TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight)
}

@Immutable
class HtgShapes(radius: HtgRadius) {
    val small: Shape = RoundedCornerShape(radius.small)
    val medium: Shape = RoundedCornerShape(radius.medium)
    val large: Shape = RoundedCornerShape(radius.large)
    val card: Shape = medium
    val circle: Shape = CircleShape
}

@Immutable
class HtgElevations(values: app.resources.Elevation) {
    val small: Dp = values.small.dp
    val medium: Dp = values.medium.dp
    val large: Dp = values.large.dp
}

/** Secondary text: the style in the theme's subdued gray. */
@Composable
@ReadOnlyComposable
fun TextStyle.subdued(): TextStyle = copy(color = HtgTheme.colors.subdued)

/** Text on a filled colour (a badge or pill): the style in the theme's lightest gray. */
@Composable
@ReadOnlyComposable
fun TextStyle.inverse(): TextStyle = copy(color = HtgTheme.colors.surface)

/** Text that stands out: the style in the brand colour, semi-bold. */
@Composable
@ReadOnlyComposable
fun TextStyle.highlighted(): TextStyle = copy(color = HtgTheme.colors.brand, fontWeight = FontWeight.SemiBold)

fun TextStyle.emphasized(): TextStyle = copy(fontWeight = FontWeight.SemiBold)

fun TextStyle.strong(): TextStyle = copy(fontWeight = FontWeight.Bold)

fun TextStyle.lineThrough(): TextStyle = copy(textDecoration = TextDecoration.LineThrough)
