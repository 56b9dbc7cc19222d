/*
 * Wraps Compose drawing modifiers (alpha, clipping and graphics layers) as extension functions on
 * GraphicsModifier so they chain fluently. Each one hands updateComposeModifier a block that
 * applies the matching Compose modifier and returns the result typed as GraphicsModifier.
 */
package app.ui.modifier

import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import app.theme5.LocalShapeProvider
import app.theme5.ShapeProvider

/**
 * Модификаторы графических эффектов
 */
interface GraphicsModifier : TaggedModifier {
    // Альфа-канал
    fun GraphicsModifier.alpha(alpha: Float): GraphicsModifier = updateComposeModifier {
        this.alpha(alpha)
    }

    // Обрезка
    fun GraphicsModifier.clip(shape: ShapeProvider): GraphicsModifier = updateComposeModifier {
        // The ShapeProvider is unwrapped through its shape property into the Shape that Compose
        // clips against.
        this.clip(shape.shape)
    }

    // Графический слой
    fun GraphicsModifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): GraphicsModifier = updateComposeModifier {
        // The block is forwarded unchanged, so it may read or set any GraphicsLayerScope property.
        this.graphicsLayer(block)
    }

    /**
     * Defaults follow Compose graphicsLayer, except shape, which is taken from
     * LocalShapeProvider.getDefaultShape().
     */
    fun GraphicsModifier.graphicsLayerFull(
        scaleX: Float = 1f,
        scaleY: Float = 1f,
        alpha: Float = 1f,
        translationX: Float = 0f,
        translationY: Float = 0f,
        shadowElevation: Float = 0f,
        rotationX: Float = 0f,
        rotationY: Float = 0f,
        rotationZ: Float = 0f,
        cameraDistance: Float = 8f,
        transformOrigin: TransformOrigin = TransformOrigin.Center,
        shape: ShapeProvider = LocalShapeProvider.getDefaultShape(),
        clip: Boolean = false,
        renderEffect: RenderEffect? = null,
        ambientShadowColor: Color = DefaultShadowColor,
        spotShadowColor: Color = DefaultShadowColor,
        compositingStrategy: CompositingStrategy = CompositingStrategy.Auto
    ): GraphicsModifier = updateComposeModifier {
        // Arguments are passed by position in Compose's graphicsLayer order. Most are Float, so a
        // swap still compiles but moves values, for example rotationX into rotationY.
        this.graphicsLayer(
            scaleX, scaleY, alpha, translationX, translationY, shadowElevation,
            rotationX, rotationY, rotationZ, cameraDistance, transformOrigin, shape.shape, clip, renderEffect, ambientShadowColor, spotShadowColor, compositingStrategy
        )
    }
}
