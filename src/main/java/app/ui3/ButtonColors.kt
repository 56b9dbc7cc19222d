package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.CompositionLocals

/**
 * Icon and control colours (the Kotlin form of ButtonColor.java): the normal shade of each palette;
 * GreyLight is the light gray.
 */
enum class ButtonColor {
    Primary, GreyLight, Success, Warning, Error;

    @Composable
    fun color(): Color = when (this) {
        Primary -> CompositionLocals.theme.primary.second
        GreyLight -> CompositionLocals.theme.gray.third
        Success -> CompositionLocals.theme.success.second
        Warning -> CompositionLocals.theme.warning.second
        Error -> CompositionLocals.theme.error.second
    }
}
