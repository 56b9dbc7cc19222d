/*
 * Implements the colour scheme on Compose snapshot state, so composables that read it recompose
 * when it changes. A theme switch goes through assignFrom, which rewrites the shades inside the
 * existing sets and then the dark flag instead of replacing the sets.
 */
package app.theme5

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class MutableColorScheme(
    primary: ColorSet,
    accent: ColorSet,
    success: ColorSet,
    warning: ColorSet,
    error: ColorSet,
    gray: GrayColorPalette,
    dark: Boolean
) : ColorScheme {

    /**
     * These references never change after construction. Their colours change only through each
     * set's own assignFrom.
     */
    override val primary: ColorSet by mutableStateOf(primary)
    override val accent: ColorSet by mutableStateOf(accent)
    override val success: ColorSet by mutableStateOf(success)
    override val warning: ColorSet by mutableStateOf(warning)
    override val error: ColorSet by mutableStateOf(error)
    override val gray: GrayColorPalette by mutableStateOf(gray)
    private var dark: Boolean by mutableStateOf(dark)

    override fun isDark(): Boolean = dark

    /**
     * Uses the given sets as they are; any copying comes from the interface's default arguments.
     */
    override fun copy(
        primary: ColorSet,
        accent: ColorSet,
        success: ColorSet,
        warning: ColorSet,
        error: ColorSet,
        gray: GrayColorPalette,
        dark: Boolean
    ): ColorScheme = MutableColorScheme(
        primary = primary,
        accent = accent,
        success = success,
        warning = warning,
        error = error,
        gray = gray,
        dark = dark
    )

    /**
     * Works on the sets this instance already holds, so anything holding this scheme or its sets
     * sees the new colours.
     */
    override fun assignFrom(other: ColorScheme) {
        primary.assignFrom(other.primary)
        accent.assignFrom(other.accent)
        success.assignFrom(other.success)
        warning.assignFrom(other.warning)
        error.assignFrom(other.error)
        gray.assignFrom(other.gray)
        dark = other.isDark()
    }
}
