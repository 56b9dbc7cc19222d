/*
 * Turns a paragraph template into a styled CustomAnnotatedString by replacing each part's key
 * placeholder with that part's rendered text. rememberAnnotatedText reads five font variations
 * from composition locals and caches the result of buildAnnotatedText, keyed on the paragraph and
 * those variations. buildAnnotatedText walks the parts in list order and picks link, span-styled,
 * plain or newline output from the part's wrapper type. rememberAnnotatedParagraph first converts
 * a Paragraph response, then takes the same path.
 */
package app.mapping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.data2.BoldStyle
import app.data2.ErrorSeverity
import app.data2.LinkTagType
import app.data2.NewLineTagType
import app.data2.Paragraph
import app.data2.SuccessType
import app.data2.TextType
import app.data2.WarningSeverity
import app.errors2.HtgErrorUtils
import app.theme2.CompositionLocals
import app.theme5.HtgFontVariation
import app.ui.text.CustomAnnotatedString
import app.ui.text.linkTextStyled
import app.ui.text.replace
import com.teldevo.sdk.SdkErrorCategory
import legal.policy.ModalPolicy

@Composable
fun rememberAnnotatedText(
    content: HtgParagraph,
    onLinkClick: (HtgParagraph.HtgParagraphPart) -> Unit = { }
): CustomAnnotatedString {
    // The variations are read during composition so they can serve as remember keys, and a theme
    // change rebuilds the string.
    val linkFontVariation = CompositionLocals.fontVariations.link
    val strongFontVariation = CompositionLocals.fontVariations.strong
    val successFontVariation = CompositionLocals.fontVariations.success
    val warningFontVariation = CompositionLocals.fontVariations.warning
    val errorFontVariation = CompositionLocals.fontVariations.error

    // onLinkClick is not a key, so changing only the callback does not rebuild the string, and
    // links keep the lambda captured when it was last built.
    return remember(
        content,
        linkFontVariation,
        strongFontVariation,
        successFontVariation,
        warningFontVariation,
        errorFontVariation
    ) {
        content.buildAnnotatedText(
            linkFontVariation,
            strongFontVariation,
            successFontVariation,
            warningFontVariation,
            errorFontVariation,
            onLinkClick
        )
    }
}

/**
 * Each replace works on the accumulated result, so text inserted for an earlier part is still
 * searched when later parts replace their keys.
 */
fun HtgParagraph.buildAnnotatedText(
    linkFontVariation: HtgFontVariation,
    strongFontVariation: HtgFontVariation,
    successFontVariation: HtgFontVariation,
    warningFontVariation: HtgFontVariation,
    errorFontVariation: HtgFontVariation,
    onLinkClick: (HtgParagraph.HtgParagraphPart) -> Unit
): CustomAnnotatedString {
    // The template begins unstyled; every span comes from replacing a key, such as "%link1%", with
    // a built piece.
    var result = CustomAnnotatedString(text = template)
    for (part in parts) {
        when (part.toPartWrapper()) {
            // Both wrapper types render as clickable links. The tag is the key with every "%"
            // removed, so "%link1%" gives "link1". The click hands back the whole part.
            LinkTagType, ModalPolicy -> {
                result = result.replace(
                    oldValue = part.key,
                    newValue = linkTextStyled(
                        text = part.text,
                        linkFontVariation,
                        tag = part.key.replace(oldValue = "%", newValue = ""),
                        onClick = { onLinkClick(part) }
                    )
                )
            }

            BoldStyle, SuccessType, WarningSeverity, ErrorSeverity -> {
                val fontVariation = when (part.toPartWrapper()) {
                    BoldStyle -> strongFontVariation
                    SuccessType -> successFontVariation
                    WarningSeverity -> warningFontVariation
                    ErrorSeverity -> errorFontVariation
                    else -> null
                }
                // Parts without a matching font variation are left untouched
                if (fontVariation != null) {
                    // The style is pushed before the text and popped in finally, so the span is
                    // closed even if append throws and covers exactly part.text.
                    val builder = CustomAnnotatedString.AnnotatedStringBuilder()
                    val index = builder.pushSpanStyle(fontVariation.textStyle.toSpanStyle())
                    try {
                        builder.append(part.text)
                    } finally {
                        builder.pop(index)
                    }
                    result = result.replace(
                        oldValue = part.key,
                        newValue = builder.build()
                    )
                }
            }

            TextType -> {
                result = result.replace(
                    oldValue = part.key,
                    newValue = CustomAnnotatedString(part.text)
                )
            }
            // Only a line break replaces the key here; part.text is ignored.
            NewLineTagType -> {
                result = result.replace(
                    oldValue = part.key,
                    newValue = CustomAnnotatedString("\n")
                )
            }
            else -> {
                // Unknown types are logged under the paragraph category but not thrown, and the
                // part's text is inserted plain so the paragraph still renders.
                HtgErrorUtils.logThrowableWithDefaults(
                    IllegalArgumentException("Unsupported paragraph part type!"),
                    SdkErrorCategory.paragraph
                )
                result = result.replace(
                    oldValue = part.key,
                    newValue = CustomAnnotatedString(part.text)
                )
            }
        }
    }
    return result
}

/**
 * The HtgParagraph is rebuilt from the response on each call, so caching relies on how
 * HtgParagraph instances compare for equality.
 */
@Composable
fun Paragraph.rememberAnnotatedParagraph(
    onLinkClick: (HtgParagraph.HtgParagraphPart) -> Unit = { }
) = rememberAnnotatedText(HtgParagraph.fromResponse(this), onLinkClick)
