package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.CompositionLocals

/**
 * A Section card's tone (the Kotlin form of ButtonTone.java): its colour, its border and its
 * buttons' styles.
 */
enum class ButtonTone {
    Default, Highlight, Error, Warning, Success;

    /** Default and Highlight get PrimaryOutline, and the three status tones share Neutral. */
    val borderStyle: ButtonStyle
        get() = when (this) {
            Default, Highlight -> ButtonStyle.PrimaryOutline
            Error, Warning, Success -> ButtonStyle.Neutral
        }

    /** Flat for Default and Highlight, Text for the three status tones. */
    val buttonVariant: ButtonStyle
        get() = when (this) {
            Default, Highlight -> ButtonStyle.Flat
            Error, Warning, Success -> ButtonStyle.Text
        }

    /** Only Default has one: the neutral border colour; every other tone gets null. */
    val backgroundColor: Color?
        @Composable
        get() = if (this == Default) CompositionLocals.theme.gray.third else null

    /** Default is the neutral text colour; the other tones their palette's strong colour. */
    val textColor: Color
        @Composable
        get() = when (this) {
            Default -> CompositionLocals.theme.gray.baseColor
            Highlight -> CompositionLocals.theme.primary.second
            Error -> CompositionLocals.theme.error.second
            Warning -> CompositionLocals.theme.warning.second
            Success -> CompositionLocals.theme.success.second
        }
}
