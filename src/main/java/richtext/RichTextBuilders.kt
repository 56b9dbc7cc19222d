package richtext

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui.text.CustomAnnotatedString
import app.ui.text.inlineContentAnnotation
import bridge.TypedBridge

/**
 * Appends [text] underlined as a link; a tap on it (through ClickableAnnotatedText) runs [onClick].
 */
fun CustomAnnotatedString.AnnotatedStringBuilder.appendLink(text: String, onClick: () -> Unit) {
    val clickable = pushClickable(tag = text, onClick = onClick)
    val underline = pushSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline))
    append(text)
    pop(underline)
    popToIndex(clickable)
}

/**
 * Appends [icon] inline, as tall as a line of [style], tinted [color]; a tap on it runs [onClick].
 */
fun CustomAnnotatedString.AnnotatedStringBuilder.appendIconButton(
    icon: TypedBridge,
    style: TextStyle,
    color: IconTint,
    onClick: () -> Unit,
) {
    val clickable = pushClickable(tag = "icon_button", onClick = onClick)
    inlineContentAnnotation(width = style.fontSize, height = style.fontSize) {
        AppIcon(icon = icon, size = IconSize.Small, tint = color, contentDescription = null)
    }
    popToIndex(clickable)
}
