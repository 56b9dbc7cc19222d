/*
 * Builds inline pieces for annotated text: drawn icons, clickable icon buttons and theme-styled
 * links, all appended to an AnnotatedStringBuilder. The overloads funnel down, with a font giving
 * its line height as the size and one size becoming equal width and height, until the widest form
 * reserves an inline slot and draws into it. linkText runs appendLink on a fresh builder and
 * returns the built result, and CircleIcon paints a filled circle centred in a box.
 */
package app.ui.text

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.icons.IconAsset
import app.theme.HtgTheme
import app.ui.button.IconButtonModifier
import app.ui.button.IconButtonVariant
import app.ui3.LinkText
import app.theme5.HtgFont
import app.theme5.HtgFontVariation
import app.ui.icon.ContentColor
import app.ui.icon.IconModifier
import app.ui.icon.IconSize
import app.ui.icon.drawIconWithSize
import app.ui.layout.BoxModifier
import app.ui.layout.HtgBox
import app.ui.text.CAS.AnnotatedStringBuilder
import app.ui.toDp

@Composable
fun CircleIcon(size: TextUnit, color: Color = LocalContentColor.current) {
  HtgBox(BoxModifier.fillMaxSize(), Alignment.Center) {
    // drawCircle with no radius or centre uses half the canvas's smaller side at its middle, so
    // the dot spans the text size.
    Canvas(Modifier.size(size.toDp())) {
      drawCircle(color)
    }
  }
}

/**
 * By default the icon takes the font's own color.
 */
fun AnnotatedStringBuilder.appendIcon(icon: IconAsset, font: HtgFont, color: ContentColor = ContentColor.CustomColor(font.color)) {
  appendIcon(icon, font.lineHeight, color)
}

fun AnnotatedStringBuilder.appendIcon(icon: IconAsset, w: TextUnit, h: TextUnit, color: ContentColor) {
  appendInlineContent(w, h) {
    // Only the width becomes the icon size; the height shapes just the reserved slot.
    drawIconWithSize(icon, IconSize.Fixed(w), color, null, IconModifier.fillMaxSize())
  }
}

fun AnnotatedStringBuilder.appendIcon(icon: IconAsset, size: TextUnit, color: ContentColor) {
  appendIcon(icon, size, size, color)
}

fun AnnotatedStringBuilder.appendIconButton(
  icon: IconAsset,
  font: HtgFont,
  color: ContentColor,
  onClick: () -> Unit
) {
  appendIconButton(icon, font.lineHeight, color, onClick)
}

fun AnnotatedStringBuilder.appendIconButton(
  icon: IconAsset,
  size: TextUnit,
  color: ContentColor,
  onClick: () -> Unit
) {
  appendIconButton(icon, size, size, color, onClick)
}

fun AnnotatedStringBuilder.appendIconButton(
  icon: IconAsset,
  width: TextUnit,
  height: TextUnit,
  color: ContentColor,
  onClick: () -> Unit
) {
  appendInlineContent(width, height) {
    LinkText(
      onClick,
      IconButtonModifier.fillMaxSize(),
      variant = IconButtonVariant.Regular,
      iconSize = IconSize.Fixed(width),
      icon = icon,
      iconColor = color
    )
  }
}

/**
 * Appends a link [text] styled with the theme's link font; [onClick] is invoked when the text is clicked.
 */
@Composable
fun AnnotatedStringBuilder.appendLink(text: String, tag: String = "", onClick: () -> Unit) {
  appendLinkSpan(text, HtgTheme.fonts.link, tag, onClick)
}

@Composable
fun linkText(text: String, tag: String = "", onClick: () -> Unit): CAS {
  val builder = AnnotatedStringBuilder()
  builder.appendLink(text, tag, onClick)
  return builder.build()
}
