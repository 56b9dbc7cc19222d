/*
 * Defines a theme's colour scheme as five colour sets, a gray palette and a dark flag, and create
 * builds the mutable implementation from resource colours. Callers either take an independent copy
 * or overwrite a scheme in place with assignFrom, which keeps the same instance.
 */
package app.theme5

import app.resources.ThemeColors

interface ColorScheme {
    val primary: ColorSet
    val accent: ColorSet
    val success: ColorSet
    val warning: ColorSet
    val error: ColorSet
    val gray: GrayColorPalette

    /** The status palettes without a set of their own: neutral is the gray set, informational the primary set. */
    val neutral: ColorSet get() = gray
    val informational: ColorSet get() = primary

    fun isDark(): Boolean

    /**
     * Each default copies the current set, so copy() with no arguments gives a scheme whose sets
     * can change without affecting this one.
     */
    fun copy(
        primary: ColorSet = this.primary.copy(),
        accent: ColorSet = this.accent.copy(),
        success: ColorSet = this.success.copy(),
        warning: ColorSet = this.warning.copy(),
        error: ColorSet = this.error.copy(),
        gray: GrayColorPalette = this.gray.copy(),
        dark: Boolean = this.isDark()
    ): ColorScheme

    fun assignFrom(other: ColorScheme)

    companion object {
        // The resource marks lightness, so the dark flag is its negation.
        fun create(colors: ThemeColors): ColorScheme {
            return MutableColorScheme(
                primary = ColorSet.create(colors.primary),
                accent = ColorSet.create(colors.accent),
                success = ColorSet.create(colors.success),
                warning = ColorSet.create(colors.warning),
                error = ColorSet.create(colors.error),
                gray = GrayColorPalette.create(colors.gray),
                dark = !colors.isLight
            )
        }
    }
}
