package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.HtgTheme

/* Component modifiers are Compose modifiers under the component's name, as in layout. */
typealias TextModifier = Modifier
typealias ButtonModifier = Modifier
typealias TextFieldModifier = Modifier
typealias DividerModifier = Modifier

/**
 * Text in a design-system style; the colour is the style's, else the theme's neutral text colour.
 */
@Composable
fun HtgText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = HtgTheme.typography.body,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color.takeOrElse(style),
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        style = style,
    )
}

@Composable
fun HtgText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = HtgTheme.typography.body,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color.takeOrElse(style),
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        style = style,
    )
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = HtgTheme.typography.body,
    maxLines: Int = Int.MAX_VALUE,
) {
    HtgText(text = text, modifier = modifier, style = style, maxLines = maxLines)
}

@Composable
private fun Color.takeOrElse(style: TextStyle): Color = when {
    this != Color.Unspecified -> this
    style.color != Color.Unspecified -> style.color
    else -> HtgTheme.colors.neutral
}

/** Empty space of the given width and/or height. */
@Composable
fun HtgSpacer(width: Dp = 0.dp, height: Dp = 0.dp) {
    Spacer(Modifier.width(width).height(height))
}

/** Square empty space, so it works the same in rows and columns. */
@Composable
fun Spacer(size: Dp) {
    Spacer(Modifier.size(size))
}

/** A hairline divider in the theme's border colour, with [padding] of space above and below. */
@Composable
fun HtgDivider(modifier: Modifier = Modifier, padding: Dp = 0.dp) {
    HorizontalDivider(
        modifier = modifier.padding(vertical = padding),
        thickness = HtgTheme.spacing.hairline,
        color = HtgTheme.colors.border,
    )
}

/** A text label: [item] in [style], as [HtgText] draws it. */
@Composable
fun TextLabel(item: String, modifier: Modifier = Modifier, style: TextStyle = HtgTheme.typography.body) {
    HtgText(text = item, modifier = modifier, style = style)
}

/** A full design-system button (app.ui3.AppButton) labelled [item], in [style] (Primary unless told). */
@Composable
fun createButton(
    item: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: app.ui3.ButtonStyle = app.ui3.ButtonStyle.Primary,
) {
    app.ui3.AppButton(onClick = onClick, text = item, style = style, modifier = modifier)
}

/**
 * While [visible], the content is hidden under a block in the theme's border colour in [shape] (small
 * rounded corners unless told; a loading placeholder of the same size); otherwise the modifier is
 * unchanged.
 */
@Composable
fun Modifier.placeholder(visible: Boolean, shape: Shape = HtgTheme.shapes.small): Modifier {
    if (!visible) return this
    val color = HtgTheme.colors.border
    return this
        .clip(shape)
        .drawWithContent { drawRect(color) }
}
