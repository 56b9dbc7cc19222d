/*
 * Holds the optional font resource used for strongly emphasised text.
 */
package app.resources

data class FontVariations(
    val strong: FontVariation,
) {
    data class FontVariation(
        val font: Int?,
    )
}
