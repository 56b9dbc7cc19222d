package app.settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/**
 * The arrangement of the settings lists that end in an action button: the rows stack from the top
 * and the last item (the button) sits at the bottom, divided from them by the free space. When the
 * items fill the list, they simply follow each other.
 */
fun dividerArrangement(): Arrangement.Vertical = object : Arrangement.Vertical {
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        var position = 0
        sizes.forEachIndexed { index, size ->
            outPositions[index] = position
            position += size
        }
        if (sizes.isNotEmpty() && position < totalSize) {
            outPositions[sizes.lastIndex] = totalSize - sizes.last()
        }
    }
}
