package app.theme3

import androidx.compose.ui.graphics.Color

/**
 * Extended palette for gradients.
 */
data class HtgGradientColors(
    val accentLight: Color = "FD9FFA".parseColor(),
    val accentNormal: Color = "FF6FF9".parseColor(),
    val grayWhite: Color = "FFFFFF".parseColor(),
    val primaryExtraLight: Color = "B4B1E7".parseColor(),
    val primaryNormal: Color = "4D21B7".parseColor(),
    val primarySuperLight: Color = "EDEDFA".parseColor(),
    val successSuperLight: Color = "EDFCF6".parseColor(),
    val warningNormal: Color = "EE5513".parseColor(),
)
