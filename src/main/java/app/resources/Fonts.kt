/*
 * Groups twelve text styles: title, heading, subheading and body text, each in large, medium and
 * small sizes. Each Font bundles an integer font reference with its size, its line height and a
 * flag that requests uppercase rendering.
 */
package app.resources

@Suppress("MemberVisibilityCanBePrivate", "unused")
data class Fonts(
    val titleLarge: Font,
    val titleMedium: Font,
    val titleSmall: Font,
    val headingLarge: Font,
    val headingMedium: Font,
    val headingSmall: Font,
    val subHeadingLarge: Font,
    val subHeadingMedium: Font,
    val subHeadingSmall: Font,
    val textLarge: Font,
    val textMedium: Font,
    val textSmall: Font,
) {
    data class Font(
        val font: Int,
        val fontSize: Int,
        val lineHeight: Int,
        val isTextTransformUppercase: Boolean,
    ) {
        override fun toString() =
            "Font(font=$font, fontSize=$fontSize, lineHeight=$lineHeight, textTransformUppercase=$isTextTransformUppercase)"
    }
}
