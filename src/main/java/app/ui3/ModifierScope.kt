package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RenderEffect
import app.theme5.ShapeProvider
import app.ui.modifier.BackgroundModifier
import app.ui.modifier.BorderModifier
import app.ui.modifier.GraphicsModifier
import app.ui.modifier.SizeModifier

/**
 * Modifier scope whose default instance delegates to [ImageModifier].
 */
interface ModifierScope :
    SizeModifier<ModifierScope>,
    BackgroundModifier<ModifierScope>,
    BorderModifier<ModifierScope>,
    GraphicsModifier<ModifierScope> {

    /**
     * Singleton default scope; every member forwards to one shared [ImageModifier], so all callers
     * of Default use that same instance.
     */
    companion object Default : ModifierScope {
        /**
         * Created once with the companion object and never reassigned.
         */
        private val delegate = ImageModifier()

        /**
         * Read through on each access rather than cached, so it reflects the delegate's current
         * value.
         */
        override val debugInfo: Any? get() = delegate.debugInfo

        override fun ModifierScope.size(size: Float): ModifierScope =
            with(delegate) { this@size.size(size) }

        override fun ModifierScope.size(
            width: Float,
            height: Float,
        ): ModifierScope =
            with(delegate) { this@size.size(width, height) }

        override fun ModifierScope.sizeIn(
            minWidth: Float,
            minHeight: Float,
            maxWidth: Float,
            maxHeight: Float,
        ): ModifierScope =
            with(delegate) { this@sizeIn.sizeIn(minWidth, minHeight, maxWidth, maxHeight) }

        override fun ModifierScope.width(width: Float): ModifierScope =
            with(delegate) { this@width.width(width) }

        override fun ModifierScope.height(height: Float): ModifierScope =
            with(delegate) { this@height.height(height) }

        override fun ModifierScope.widthIn(
            minWidth: Float,
            maxWidth: Float,
        ): ModifierScope =
            with(delegate) { this@widthIn.widthIn(minWidth, maxWidth) }

        override fun ModifierScope.heightIn(
            minHeight: Float,
            maxHeight: Float,
        ): ModifierScope =
            with(delegate) { this@heightIn.heightIn(minHeight, maxHeight) }

        override fun ModifierScope.fillMaxSize(fraction: Float): ModifierScope =
            with(delegate) { this@fillMaxSize.fillMaxSize(fraction) }

        override fun ModifierScope.fillMaxWidth(fraction: Float): ModifierScope =
            with(delegate) { this@fillMaxWidth.fillMaxWidth(fraction) }

        override fun ModifierScope.fillMaxHeight(fraction: Float): ModifierScope =
            with(delegate) { this@fillMaxHeight.fillMaxHeight(fraction) }

        override fun ModifierScope.defaultMinSize(
            minWidth: Float,
            minHeight: Float,
        ): ModifierScope =
            with(delegate) { this@defaultMinSize.defaultMinSize(minWidth, minHeight) }

        override fun ModifierScope.background(
            color: Color,
            shape: ShapeProvider,
        ): ModifierScope =
            with(delegate) { this@background.background(color, shape) }

        override fun ModifierScope.clip(shape: ShapeProvider): ModifierScope =
            with(delegate) { this@clip.clip(shape) }

        override fun ModifierScope.graphicsLayer(
            scaleX: Float,
            scaleY: Float,
            alpha: Float,
            translationX: Float,
            translationY: Float,
            shadowElevation: Float,
            rotationX: Float,
            rotationY: Float,
            rotationZ: Float,
            cameraDistance: Float,
            transformOrigin: Long,
            shape: ShapeProvider,
            clip: Boolean,
            renderEffect: RenderEffect?,
            ambientShadowColor: Color,
            spotShadowColor: Color,
            compositingStrategy: Int,
        ): ModifierScope =
            with(delegate) {
                // Named arguments keep the seventeen parameters paired up; most are Float, so a
                // positional reorder could swap values such as rotationX and rotationY without a
                // compile error.
                this@graphicsLayer.graphicsLayer(
                    scaleX = scaleX,
                    scaleY = scaleY,
                    alpha = alpha,
                    translationX = translationX,
                    translationY = translationY,
                    shadowElevation = shadowElevation,
                    rotationX = rotationX,
                    rotationY = rotationY,
                    rotationZ = rotationZ,
                    cameraDistance = cameraDistance,
                    transformOrigin = transformOrigin,
                    shape = shape,
                    clip = clip,
                    renderEffect = renderEffect,
                    ambientShadowColor = ambientShadowColor,
                    spotShadowColor = spotShadowColor,
                    compositingStrategy = compositingStrategy,
                )
            }
    }
}
