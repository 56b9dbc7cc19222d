package app.ui.modifier

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Member extensions, so they can be called only where a PaddingModifier is in scope as a receiver.
 * Compose rejects negative padding values.
 */
interface PaddingModifier : TaggedModifier {

    /**
     * Start and end inside the PaddingValues follow the layout direction.
     */
    fun PaddingModifier.paddingValues(paddingValues: PaddingValues): PaddingModifier = updateComposeModifier {
        this.padding(paddingValues)
    }

    /** Sets horizontal end and start, and vertical top and bottom padding. */
    fun PaddingModifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): PaddingModifier =
        updateComposeModifier {
            this.padding(horizontal = horizontal, vertical = vertical)
        }

    /** Sets uniform padding on all sides. */
    fun PaddingModifier.paddingAll(all: Dp): PaddingModifier = updateComposeModifier {
        this.padding(all = all)
    }

    /** Sets padding on each side individually. */
    fun PaddingModifier.padding(
        start: Dp = 0.dp,
        top: Dp = 0.dp,
        end: Dp = 0.dp,
        bottom: Dp = 0.dp
    ): PaddingModifier = updateComposeModifier {
        this.padding(start = start, top = top, end = end, bottom = bottom)
    }
}
