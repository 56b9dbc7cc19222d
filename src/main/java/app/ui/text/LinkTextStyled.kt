/*
 * Wraps text in a clickable, styled link span. appendLinkSpan opens the clickable first and the
 * style second, and its nested finally blocks close them in reverse order even if appending fails.
 * linkTextStyled does the same on a fresh builder.
 */
package app.ui.text

import app.theme5.HtgFontVariation
import app.ui.text.CustomAnnotatedString.AnnotatedStringBuilder

/**
 * Appends [text] as a clickable span tagged [tag] and styled with [linkFontVariation].
 */
fun AnnotatedStringBuilder.appendLinkSpan(text: String, linkFontVariation: HtgFontVariation, tag: String, onClick: () -> Unit) {
  val clickableIndex = pushClickable(tag, onClick)
  try {
    val styleIndex = pushSpanStyle(linkFontVariation.textStyle.toSpanStyle())
    try {
      append(text)
    } finally {
      pop(styleIndex)
    }
  } finally {
    // The clickable closes last, after the style, so it covers the whole styled text.
    popToIndex(clickableIndex)
  }
}

fun linkTextStyled(text: String, linkFontVariation: HtgFontVariation, tag: String, onClick: () -> Unit): CustomAnnotatedString {
  val builder = AnnotatedStringBuilder()
  builder.appendLinkSpan(text, linkFontVariation, tag, onClick)
  return builder.build()
}
