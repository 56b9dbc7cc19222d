/*
 * Holds sixteen Compose colors for popup map markers: one per marker kind, part (background, text,
 * heart icon) and selection state, plus a single unselected border and a shadow color. Instances
 * are built in composition through the companion's create, which fills any omitted color from the
 * current theme. Paint objects take packed Int colors, so toArgbValues copies each of the sixteen
 * fields into the nested Values data class under the same name. Both classes are data classes
 * whose fields are all val, so snapshots compare by value and never change after creation.
 */
package map.marker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.toArgb
import app.theme2.CompositionLocals

/**
 * Colors of the popup map markers, per marker kind (main, alternative,
 * wish-listed) and selection state.
 *
 * [Values] is the `@ColorInt` snapshot produced by [toArgbValues], for
 * `android.graphics.Paint` members that need raw Int colors.
 */
data class MapMarkerPopupColors(
    val mainBackgroundSelected: Color,
    val mainBackgroundUnselected: Color,
    val mainTextSelected: Color,
    val mainTextUnselected: Color,
    val alternativeBackgroundSelected: Color,
    val alternativeBackgroundUnselected: Color,
    val alternativeTextSelected: Color,
    val alternativeTextUnselected: Color,
    val wishListedBackgroundSelected: Color,
    val wishListedBackgroundUnselected: Color,
    val wishListedTextSelected: Color,
    val wishListedTextUnselected: Color,
    val wishListedIconSelected: Color,
    val wishListedIconUnselected: Color,
    val borderUnselected: Color,
    val shadowColor: Color,
) {
    /** Pre-converted ARGB (`@ColorInt`) snapshot; every field is
     *  converted via `Color.toArgb()`. */
    fun toArgbValues(): Values = Values(
        mainBackgroundSelected = mainBackgroundSelected.toArgb(),
        mainBackgroundUnselected = mainBackgroundUnselected.toArgb(),
        mainTextSelected = mainTextSelected.toArgb(),
        mainTextUnselected = mainTextUnselected.toArgb(),
        alternativeBackgroundSelected = alternativeBackgroundSelected.toArgb(),
        alternativeBackgroundUnselected = alternativeBackgroundUnselected.toArgb(),
        alternativeTextSelected = alternativeTextSelected.toArgb(),
        alternativeTextUnselected = alternativeTextUnselected.toArgb(),
        wishListedBackgroundSelected = wishListedBackgroundSelected.toArgb(),
        wishListedBackgroundUnselected = wishListedBackgroundUnselected.toArgb(),
        wishListedTextSelected = wishListedTextSelected.toArgb(),
        wishListedTextUnselected = wishListedTextUnselected.toArgb(),
        wishListedIconSelected = wishListedIconSelected.toArgb(),
        wishListedIconUnselected = wishListedIconUnselected.toArgb(),
        borderUnselected = borderUnselected.toArgb(),
        shadowColor = shadowColor.toArgb(),
    )

    /**
     * Pre-converted ARGB snapshot — `@ColorInt` [Int]s. Fields mirror
     * [MapMarkerPopupColors].
     */
    data class Values(
        @androidx.annotation.ColorInt val mainBackgroundSelected: Int,
        @androidx.annotation.ColorInt val mainBackgroundUnselected: Int,
        @androidx.annotation.ColorInt val mainTextSelected: Int,
        @androidx.annotation.ColorInt val mainTextUnselected: Int,
        @androidx.annotation.ColorInt val alternativeBackgroundSelected: Int,
        @androidx.annotation.ColorInt val alternativeBackgroundUnselected: Int,
        @androidx.annotation.ColorInt val alternativeTextSelected: Int,
        @androidx.annotation.ColorInt val alternativeTextUnselected: Int,
        @androidx.annotation.ColorInt val wishListedBackgroundSelected: Int,
        @androidx.annotation.ColorInt val wishListedBackgroundUnselected: Int,
        @androidx.annotation.ColorInt val wishListedTextSelected: Int,
        @androidx.annotation.ColorInt val wishListedTextUnselected: Int,
        @androidx.annotation.ColorInt val wishListedIconSelected: Int,
        @androidx.annotation.ColorInt val wishListedIconUnselected: Int,
        @androidx.annotation.ColorInt val borderUnselected: Int,
        @androidx.annotation.ColorInt val shadowColor: Int,
    )

    companion object {
        /** Builds the colors; unspecified ones come from the current theme. */
        @Composable
        fun create(
            mainBackgroundSelected: Color = CompositionLocals.theme.colors.primary,
            mainBackgroundUnselected: Color = CompositionLocals.theme.typography.body,
            mainTextSelected: Color = CompositionLocals.theme.typography.body,
            mainTextUnselected: Color = CompositionLocals.theme.typography.caption,
            alternativeBackgroundSelected: Color = CompositionLocals.theme.colors.primary,
            alternativeBackgroundUnselected: Color = CompositionLocals.theme.typography.body,
            alternativeTextSelected: Color = CompositionLocals.theme.typography.body,
            alternativeTextUnselected: Color = CompositionLocals.theme.typography.caption,
            wishListedBackgroundSelected: Color = CompositionLocals.theme.error.primary,
            wishListedBackgroundUnselected: Color = CompositionLocals.theme.typography.body,
            wishListedTextSelected: Color = CompositionLocals.theme.typography.body,
            wishListedTextUnselected: Color = CompositionLocals.theme.typography.caption,
            wishListedIconSelected: Color = CompositionLocals.theme.typography.body,
            wishListedIconUnselected: Color = CompositionLocals.theme.error.primary,
            borderUnselected: Color = CompositionLocals.theme.typography.label,
            shadowColor: Color = DefaultShadowColor.copy(alpha = 0.3f),
        ): MapMarkerPopupColors = MapMarkerPopupColors(
            mainBackgroundSelected = mainBackgroundSelected,
            mainBackgroundUnselected = mainBackgroundUnselected,
            mainTextSelected = mainTextSelected,
            mainTextUnselected = mainTextUnselected,
            alternativeBackgroundSelected = alternativeBackgroundSelected,
            alternativeBackgroundUnselected = alternativeBackgroundUnselected,
            alternativeTextSelected = alternativeTextSelected,
            alternativeTextUnselected = alternativeTextUnselected,
            wishListedBackgroundSelected = wishListedBackgroundSelected,
            wishListedBackgroundUnselected = wishListedBackgroundUnselected,
            wishListedTextSelected = wishListedTextSelected,
            wishListedTextUnselected = wishListedTextUnselected,
            wishListedIconSelected = wishListedIconSelected,
            wishListedIconUnselected = wishListedIconUnselected,
            borderUnselected = borderUnselected,
            shadowColor = shadowColor,
        )
    }
}
