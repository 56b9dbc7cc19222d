package app.theme5

import androidx.compose.ui.graphics.Shape

/**
 * Concrete implementation of [ShapeProvider].
 *
 * Wraps a Compose [Shape] instance to expose it through the library's
 * **token-based styling system**.
 */
class HtgShapeImpl(
    private val composeShape: Shape
) : ShapeProvider {
    override fun getShape(): Shape = composeShape
}
