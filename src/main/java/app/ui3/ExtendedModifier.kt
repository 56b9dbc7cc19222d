/*
 * Gives the combined modifier interface a singleton default value: its companion object carries
 * out every size, padding, graphics, click and positioning operation by forwarding it to one
 * shared delegate. Each override opens a scope on the delegate with `with`, then calls the
 * same-named extension on the labeled receiver. The delegate's member therefore runs on the
 * modifier being chained, and its result is returned unchanged. Because the companion is the
 * implementation, the interface name itself can serve as the starting value of a chain.
 */
package app.ui3

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.Role
import app.theme5.ShapeProvider
import app.ui.modifier.ClickableModifier
import app.ui.modifier.GraphicsModifier
import app.ui.modifier.OnPositionedModifier
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier

/**
 * Extended Modifier Interface
 *
 * Combines SizeModifier, PaddingModifier, GraphicsModifier, ClickableModifier, and OnPositionedModifier.
 * Its companion instance forwards every operation to a [TextModifierImpl].
 */
interface ExtendedModifier :
    SizeModifier<ExtendedModifier>,
    PaddingModifier<ExtendedModifier>,
    GraphicsModifier<ExtendedModifier>,
    ClickableModifier<ExtendedModifier>,
    OnPositionedModifier<ExtendedModifier> {

    /**
     * Default ExtendedModifier instance, delegating to [TextModifierImpl].
     */
    companion object ExtendedModifierImpl : ExtendedModifier {
        /**
         * Created once with the companion and shared by every call. Its type argument makes its
         * members take and return ExtendedModifier, so each override can return the delegate's
         * result directly.
         */
        private val delegate = TextModifierImpl<ExtendedModifier>()

        /**
         * Reports whatever the delegate unwraps to, since the companion keeps no state of its own
         * beyond the delegate.
         */
        override fun unwrap(): Any = delegate.unwrap()

        // Size constraints
        override fun ExtendedModifier.defaultMinSize(minWidth: Float, minHeight: Float): ExtendedModifier =
            with(delegate) { this@defaultMinSize.defaultMinSize(minWidth, minHeight) }

        /**
         * Inside `with(delegate)` the plain `this` is the delegate, so the labeled receiver is
         * needed to pass on the modifier being chained. Without the `with` scope, the same call
         * would dispatch to this companion's own override and recurse without end.
         */
        override fun ExtendedModifier.fillMaxHeight(fraction: Float): ExtendedModifier =
            with(delegate) { this@fillMaxHeight.fillMaxHeight(fraction) }

        override fun ExtendedModifier.fillMaxSize(fraction: Float): ExtendedModifier =
            with(delegate) { this@fillMaxSize.fillMaxSize(fraction) }

        override fun ExtendedModifier.fillMaxWidth(fraction: Float): ExtendedModifier =
            with(delegate) { this@fillMaxWidth.fillMaxWidth(fraction) }

        override fun ExtendedModifier.heightIn(min: Float, max: Float): ExtendedModifier =
            with(delegate) { this@heightIn.heightIn(min, max) }

        override fun ExtendedModifier.sizeIn(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): ExtendedModifier =
            with(delegate) { this@sizeIn.sizeIn(minWidth, minHeight, maxWidth, maxHeight) }

        override fun ExtendedModifier.width(intrinsicSize: IntrinsicSize): ExtendedModifier =
            with(delegate) { this@width.width(intrinsicSize) }

        override fun ExtendedModifier.widthIn(min: Float, max: Float): ExtendedModifier =
            with(delegate) { this@widthIn.widthIn(min, max) }

        // Graphics
        override fun ExtendedModifier.alpha(alpha: Float): ExtendedModifier =
            with(delegate) { this@alpha.alpha(alpha) }

        override fun ExtendedModifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): ExtendedModifier =
            with(delegate) { this@graphicsLayer.graphicsLayer(block) }

        // Comprehensive graphics layer
        override fun ExtendedModifier.graphicsLayer(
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
            ambientShadowColor: Long,
            spotShadowColor: Long,
            compositingStrategy: Int
        ): ExtendedModifier = with(delegate) {
            // Arguments go through positionally in the declared order. Most are Float and three
            // are Long, so swapping two neighbours would still compile but would, for example,
            // feed the ambient shadow color in as the spot shadow color.
            this@graphicsLayer.graphicsLayer(scaleX, scaleY, alpha, translationX, translationY, shadowElevation,
                rotationX, rotationY, rotationZ, cameraDistance, transformOrigin, shape, clip, renderEffect,
                ambientShadowColor, spotShadowColor, compositingStrategy)
        }

        // Position handling
        override fun ExtendedModifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): ExtendedModifier =
            with(delegate) { this@onGloballyPositioned.onGloballyPositioned(onGloballyPositioned) }

        // Padding with Float values
        override fun ExtendedModifier.padding(padding: Float): ExtendedModifier =
            with(delegate) { this@padding.padding(padding) }

        /**
         * The three padding overloads differ only by arity: one value, a horizontal and vertical
         * pair, or four separate sides. Each forwards the same count of values to the delegate.
         */
        override fun ExtendedModifier.padding(horizontal: Float, vertical: Float): ExtendedModifier =
            with(delegate) { this@padding.padding(horizontal, vertical) }

        override fun ExtendedModifier.padding(left: Float, top: Float, right: Float, bottom: Float): ExtendedModifier =
            with(delegate) { this@padding.padding(left, top, right, bottom) }

        // Clickable
        override fun ExtendedModifier.clickable(
            enabled: Boolean,
            onClickLabel: String?,
            role: Role?,
            onClick: () -> Unit
        ): ExtendedModifier = with(delegate) {
            // Forwards the nullable label and role as received, so null values reach the delegate
            // unchanged rather than being replaced here.
            this@clickable.clickable(enabled, onClickLabel, role, onClick)
        }

        override fun ExtendedModifier.clickable(
            interactionSource: MutableInteractionSource,
            indication: Indication?,
            enabled: Boolean,
            onClickLabel: String?,
            role: Role?,
            onClick: () -> Unit
        ): ExtendedModifier = with(delegate) {
            // This overload also hands over the caller's interaction source and a nullable
            // indication, leaving both to the delegate.
            this@clickable.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
        }

        override fun ExtendedModifier.combinedClickable(
            interactionSource: MutableInteractionSource,
            indication: Indication?,
            enabled: Boolean,
            onClickLabel: String?,
            role: Role?,
            onLongClickLabel: String?,
            onLongClick: (() -> Unit)?,
            onDoubleClick: (() -> Unit)?,
            onClick: () -> Unit
        ): ExtendedModifier = with(delegate) {
            // The long-click and double-click handlers are nullable and forwarded as given.
            // onClick stays last in both the signature and the call, so callers can pass it as a
            // trailing lambda.
            this@combinedClickable.combinedClickable(interactionSource, indication, enabled, onClickLabel, role,
                onLongClickLabel, onLongClick, onDoubleClick, onClick)
        }
    }
}
