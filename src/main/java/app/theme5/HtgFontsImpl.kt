/*
 * Holds the twelve text styles built by Fonts.buildFonts.
 */
package app.theme5

/**
 * As a data class, its equality and copy cover all twelve fields, including the two private ones.
 */
internal data class HtgFontsImpl(
    private val titleLarge: HtgFont,
    override val titleMedium: HtgFont,
    override val titleSmall: HtgFont,
    override val headingLarge: HtgFont,
    override val headingMedium: HtgFont,
    override val headingSmall: HtgFont,
    private val subHeadingLarge: HtgFont,
    override val subHeadingMedium: HtgFont,
    override val subHeadingSmall: HtgFont,
    override val textLarge: HtgFont,
    override val textMedium: HtgFont,
    override val textSmall: HtgFont,
) : Fonts
