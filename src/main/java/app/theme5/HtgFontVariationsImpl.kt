package app.theme5

/**
 * disabled, italic and tight are not in HtgFontVariations. Code typed as the interface
 * cannot reach them.
 */
internal data class HtgFontVariationsImpl(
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
    override val accent: HtgFontVariation,
    override val primary: HtgFontVariation,
) : HtgFontVariations
