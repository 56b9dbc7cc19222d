package app.theme5

/**
 * disabled, italic, tight and accent are not in HtgFontVariations. Code typed as the interface
 * cannot reach them.
 */
private data class HtgFontVariationsImpl(
    override val strong: HtgFontVariation,
    override val faded: HtgFontVariation,
    override val link: HtgFontVariation,
    override val success: HtgFontVariation,
    override val warning: HtgFontVariation,
    override val error: HtgFontVariation,
    override val inverted: HtgFontVariation,
    val disabled: HtgFontVariation,
    override val strikeThrough: HtgFontVariation,
    val italic: HtgFontVariation,
    val tight: HtgFontVariation,
    val accent: HtgFontVariation,
    override val primary: HtgFontVariation,
) : HtgFontVariations
