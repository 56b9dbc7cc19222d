/*
 * Renders an Android Spanned inside Compose by hosting a TextView through AndroidView. The
 * composable resolves theme-dependent values during composition: line spacing in pixels, link
 * colour and a fallback text colour. On each update pass, updateTextView copies these values onto
 * the view, along with the text, font, alignment and a link-click movement method. createTextView
 * only builds the bare view.
 */
package app.ui3

import android.content.Context
import android.text.Spanned
import android.view.Gravity
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontListFontFamily
import theme.HtgTheme

/**
 * Displays Spanned text, e.g. for supporting links or font sizes
 */
@Composable
fun SpannedText(
	spanned: Spanned,
	modifier: Modifier = Modifier,
	style: TextStyle = HtgTheme.typography.body,
	isSelectable: Boolean = false,
	onLinkClick: (String) -> Boolean = ::noLinkHandling
) {
	// The extra spacing is lineHeight minus fontSize, taken as sp and converted to pixels; for
	// example, lineHeight 20 and fontSize 14 add 6sp.
	val lineSpacing = with(LocalDensity.current) { (style.lineHeight.value - style.fontSize.value).sp.toPx() }
	val linkColor = HtgTheme.colors.brand.toArgb()
	// An unspecified style colour falls back to the theme's neutral colour.
	val textStyle = style.copy(color = style.color.takeOrElse { HtgTheme.colors.neutral })

	AndroidView(
		factory = ::createTextView,
		modifier = modifier,
		update = {textView ->
			updateTextView(spanned, textStyle, lineSpacing, linkColor, isSelectable, onLinkClick, textView)
		}
	)
}

private fun noLinkHandling(link: String) = false

private fun createTextView(context: Context): TextView {
	return TextView(context).apply { includeFontPadding = false }
}

private fun updateTextView(
	spanned: Spanned,
	style: TextStyle,
	lineSpacing: Float,
	linkTextColor: Int,
	isSelectable: Boolean,
	onLinkClick: (String) -> Boolean,
	textView: TextView
) {
	textView.text = spanned
	// TextView reads this plain float as sp, matching the Compose font size value.
	textView.textSize = style.fontSize.value
	textView.setTextColor(style.color.toArgb())
	textView.setLineSpacing(lineSpacing, 1f)
	// Only the first font of a font-list family is applied, and only when it is a resource font;
	// otherwise the typeface is left unchanged.
	val font: ResourceFont? = (style.fontFamily as? FontListFontFamily)?.fonts?.firstOrNull() as? ResourceFont
	if(font != null) {
		textView.typeface = textView.context.getResources().getFont(font.resId)
	}
	textView.setLinkTextColor(linkTextColor)
	textView.setTextIsSelectable(isSelectable)

	val composeTextAlign = style.textAlign
	// Center and End map directly; every other alignment, including Justify, becomes START.
	val viewGravity = when(composeTextAlign) {
		TextAlign.Center -> Gravity.CENTER
		TextAlign.End -> Gravity.END
		else -> Gravity.START
	}
	textView.gravity = viewGravity

	// A new movement method is set on every update so that it carries the onLinkClick passed in
	// this pass.
	textView.movementMethod = LinkClickMovement(onLinkClick)
}
