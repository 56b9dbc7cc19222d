/*
 * Declares a modifier-chain interface that adds no members to ComposeModifier, along with two
 * helpers. The companion Instance implements each ComposeModifier operation in two hops. First an
 * override casts its target to ExtendedModifier2 and calls an apply method. That method forwards
 * the receiver and the arguments unchanged to the single BannerModifierImpl it holds, then casts
 * the returned value back. ModifierDefaults offers separate functions that take self and receiver,
 * forward them to ComposeModifier.ComposeModifierOps and cast the result the same way.
 */
package app.ui3

import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.semantics.Role
import app.theme5.ShapeProvider
import app.ui.modifier.AspectRatioModifier
import app.ui.modifier.BackgroundModifier
import app.ui.modifier.ClickableModifier
import app.ui.modifier.ComposeModifier
import app.ui.modifier.GraphicsModifier
import app.ui.modifier.NestedScrollModifier
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier
import app.ui.modifier.TonalElevationModifier
import app.ui.modifier.VerticalScrollModifier

/**
 * Modifier chain whose operations all return [ExtendedModifier2].
 */
interface ExtendedModifier2 : ComposeModifier {

    /**
     * Default instance; every operation is forwarded to a shared [BannerModifierImpl].
     */
    companion object Instance : ExtendedModifier2 {
        /**
         * Forwards to the shared delegate's setTonalBackground with elevation and shape unchanged.
         * The cast on the result throws ClassCastException if the delegate returns anything that
         * is not an ExtendedModifier2, and every apply method in Instance follows this same rule.
         */
        fun applyElevationBackground(receiver: ExtendedModifier2, elevation: Float, shape: ShapeProvider): ExtendedModifier2 {
            return délégué.setTonalBackground(receiver, elevation, shape) as ExtendedModifier2
        }

        /**
         * Reached from the widthIn override below; min and max are forwarded to the delegate in
         * the same order.
         */
        fun applyWidthIn(receiver: ExtendedModifier2, min: Float, max: Float): ExtendedModifier2 {
            return délégué.widthIn(receiver, min, max) as ExtendedModifier2
        }

        fun applyGraphicsLayer(
            receiver: ExtendedModifier2,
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
        ): ExtendedModifier2 {
            // All seventeen layer values are forwarded by position, so reordering a parameter here
            // would still compile but would swap values of the same type, such as scaleX and
            // scaleY or the two shadow colors.
            return délégué.graphicsLayerFull(receiver, scaleX, scaleY, alpha, translationX, translationY, shadowElevation, rotationX, rotationY, rotationZ, cameraDistance, transformOrigin, shape, clip, renderEffect, ambientShadowColor, spotShadowColor, compositingStrategy) as ExtendedModifier2
        }

        fun applyZIndex(receiver: ExtendedModifier2, zIndex: Float): ExtendedModifier2 {
            // Calls the delegate's fillMaxHeight with zIndex as its fraction; the fillMaxHeight
            // override below routes here, so a fraction of 0.5 there arrives at the delegate as
            // 0.5.
            return délégué.fillMaxHeight(receiver, zIndex) as ExtendedModifier2
        }

        fun applyDefaultMinSize(receiver: ExtendedModifier2, minWidth: Float, minHeight: Float): ExtendedModifier2 {
            // minWidth and then minHeight keep their order into the delegate's defaultMinSize.
            return délégué.defaultMinSize(receiver, minWidth, minHeight) as ExtendedModifier2
        }

        fun applySizeIn(
            receiver: ExtendedModifier2,
            minWidth: Float,
            minHeight: Float,
            maxWidth: Float,
            maxHeight: Float
        ): ExtendedModifier2 {
            // The four bounds go to the delegate in min-width, min-height, max-width, max-height
            // order, the same order in which the sizeIn override receives them.
            return délégué.sizeIn(receiver, minWidth, minHeight, maxWidth, maxHeight) as ExtendedModifier2
        }

        fun applyPadding(receiver: ExtendedModifier2, vertical: Float, horizontal: Float): ExtendedModifier2 {
            // Calls paddingSymmetric with vertical first and horizontal second; the
            // paddingSymmetric override below routes here, so the pair keeps one order from end to
            // end.
            return délégué.paddingSymmetric(receiver, vertical, horizontal) as ExtendedModifier2
        }

        fun applyClickableWithSource(
            receiver: ExtendedModifier2,
            interactionSource: MutableInteractionSource,
            indication: Indication?,
            enabled: Boolean,
            onClickLabel: String?,
            role: Role?,
            onClick: () -> Unit
        ): ExtendedModifier2 {
            // interactionSource is required while indication may be null; both, along with the
            // nullable label and role, are passed on without any checks.
            return délégué.clickableWithIndication(receiver, interactionSource, indication, enabled, onClickLabel, role, onClick) as ExtendedModifier2
        }

        fun applyAlpha(receiver: ExtendedModifier2, alpha: Float): ExtendedModifier2 {
            // Calls the delegate's fillMaxWidth with alpha as the fraction; the fillMaxWidth
            // override reaches this method, so a fraction of 1.0 arrives at the delegate as 1.0.
            return délégué.fillMaxWidth(receiver, alpha) as ExtendedModifier2
        }

        fun applyClickable(
            receiver: ExtendedModifier2,
            enabled: Boolean,
            onClickLabel: String?,
            role: Role?,
            onClick: () -> Unit
        ): ExtendedModifier2 {
            // Variant without an interaction source; the delegate's clickable receives enabled,
            // label, role and the click callback exactly as given.
            return délégué.clickable(receiver, enabled, onClickLabel, role, onClick) as ExtendedModifier2
        }

        fun applyRotate(receiver: ExtendedModifier2, degrees: Float): ExtendedModifier2 {
            // Calls the delegate's fillMaxSize with degrees as the fraction; the fillMaxSize
            // override below reaches this method.
            return délégué.fillMaxSize(receiver, degrees) as ExtendedModifier2
        }

        fun applyShadow(receiver: ExtendedModifier2, elevation: Float, clip: Boolean): ExtendedModifier2 {
            // Calls the delegate's aspectRatio with elevation as the ratio and clip as
            // matchHeightConstraintsFirst; the aspectRatio override passes its two values here in
            // that order.
            return délégué.aspectRatio(receiver, elevation, clip) as ExtendedModifier2
        }

        fun applyCombinedClickable(
            receiver: ExtendedModifier2,
            interactionSource: MutableInteractionSource,
            indication: Indication?,
            enabled: Boolean,
            onClickLabel: String?,
            role: Role?,
            onLongClickLabel: String?,
            onLongClick: (() -> Unit)?,
            onDoubleClick: (() -> Unit)?,
            onClick: () -> Unit
        ): ExtendedModifier2 {
            // onLongClick and onDoubleClick may be null while onClick is required; all ten values
            // pass to the delegate's combinedClickable in the order they are declared.
            return délégué.combinedClickable(receiver, interactionSource, indication, enabled, onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick, onClick) as ExtendedModifier2
        }

        fun applyPaddingEdges(receiver: ExtendedModifier2, top: Float, bottom: Float, start: Float, end: Float): ExtendedModifier2 {
            // The edge order is top, bottom, start, end, matching the paddingEach override that
            // calls this method; swapping two of these Float parameters would compile and move the
            // padding to another edge.
            return délégué.paddingEach(receiver, top, bottom, start, end) as ExtendedModifier2
        }

        fun applyBackground(receiver: ExtendedModifier2, color: Long, shape: ShapeProvider): ExtendedModifier2 {
            // color travels as a Long, together with the shape, to the delegate's background.
            return délégué.background(receiver, color, shape) as ExtendedModifier2
        }

        override fun unwrap(): Any? {
            // Unlike the other members, this returns the delegate's unwrapNode result and takes no
            // receiver.
            return délégué.unwrapNode()
        }

        override fun defaultMinSize(target: SizeModifier, minWidth: Float, minHeight: Float): SizeModifier {
            // Every override from here on casts its target to ExtendedModifier2 before calling the
            // apply method, so a target of another ComposeModifier type fails with
            // ClassCastException before the delegate is reached.
            return applyDefaultMinSize(target as ExtendedModifier2, minWidth, minHeight)
        }

        override fun fillMaxWidth(target: SizeModifier, fraction: Float): SizeModifier {
            return applyAlpha(target as ExtendedModifier2, fraction)
        }

        override fun fillMaxHeight(target: SizeModifier, fraction: Float): SizeModifier {
            return applyZIndex(target as ExtendedModifier2, fraction)
        }

        override fun heightIn(target: SizeModifier, min: Float, max: Float): SizeModifier {
            // applyHeightIn is declared near the end of this object and forwards to the delegate's
            // heightIn.
            return applyHeightIn(target as ExtendedModifier2, min, max)
        }

        override fun graphicsLayerFull(
            target: GraphicsModifier,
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
        ): GraphicsModifier {
            return applyGraphicsLayer(target as ExtendedModifier2, scaleX, scaleY, alpha, translationX, translationY, shadowElevation, rotationX, rotationY, rotationZ, cameraDistance, transformOrigin, shape, clip, renderEffect, ambientShadowColor, spotShadowColor, compositingStrategy)
        }

        override fun nestedScroll(target: NestedScrollModifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): NestedScrollModifier {
            // The dispatcher may be null and is passed along as is to applyNestedScroll and then
            // to the delegate.
            return applyNestedScroll(target as ExtendedModifier2, connection, dispatcher)
        }

        override fun paddingEach(target: PaddingModifier, top: Float, bottom: Float, start: Float, end: Float): PaddingModifier {
            return applyPaddingEdges(target as ExtendedModifier2, top, bottom, start, end)
        }

        override fun background(target: BackgroundModifier, color: Long, shape: ShapeProvider): BackgroundModifier {
            return applyBackground(target as ExtendedModifier2, color, shape)
        }

        override fun clickable(target: ClickableModifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): ClickableModifier {
            return applyClickable(target as ExtendedModifier2, enabled, onClickLabel, role, onClick)
        }

        override fun sizeIn(target: SizeModifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): SizeModifier {
            return applySizeIn(target as ExtendedModifier2, minWidth, minHeight, maxWidth, maxHeight)
        }

        override fun widthIn(target: SizeModifier, min: Float, max: Float): SizeModifier {
            return applyWidthIn(target as ExtendedModifier2, min, max)
        }

        override fun paddingSymmetric(target: PaddingModifier, vertical: Float, horizontal: Float): PaddingModifier {
            return applyPadding(target as ExtendedModifier2, vertical, horizontal)
        }

        override fun setTonalBackground(target: TonalElevationModifier, elevation: Float, shape: ShapeProvider): TonalElevationModifier {
            // A TonalElevationModifier target routes to applyElevationBackground and from there to
            // the delegate's setTonalBackground.
            return applyElevationBackground(target as ExtendedModifier2, elevation, shape)
        }

        override fun fillMaxSize(target: SizeModifier, fraction: Float): SizeModifier {
            return applyRotate(target as ExtendedModifier2, fraction)
        }

        override fun clickableWithIndication(target: ClickableModifier, interactionSource: MutableInteractionSource, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): ClickableModifier {
            return applyClickableWithSource(target as ExtendedModifier2, interactionSource, indication, enabled, onClickLabel, role, onClick)
        }

        override fun combinedClickable(target: ClickableModifier, interactionSource: MutableInteractionSource, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: Role?, onLongClickLabel: String?, onLongClick: (() -> Unit)?, onDoubleClick: (() -> Unit)?, onClick: () -> Unit): ClickableModifier {
            return applyCombinedClickable(target as ExtendedModifier2, interactionSource, indication, enabled, onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick, onClick)
        }

        override fun verticalScroll(target: VerticalScrollModifier, state: ScrollState, reverse: Boolean, flingBehavior: FlingBehavior?, enabled: Boolean): VerticalScrollModifier {
            // Maps verticalScroll onto applyScrollable, which calls the delegate's verticalScroll
            // with the same state, direction flag, optional fling behavior and enabled flag.
            return applyScrollable(target as ExtendedModifier2, state, reverse, flingBehavior, enabled)
        }

        override fun aspectRatio(target: AspectRatioModifier, aspectRatio: Float, matchHeightConstraintsFirst: Boolean): AspectRatioModifier {
            return applyShadow(target as ExtendedModifier2, aspectRatio, matchHeightConstraintsFirst)
        }

        /**
         * Created once when Instance is initialized and shared by every call made through
         * Instance; it is the only state this object holds.
         */
        private val délégué: BannerModifierImpl = BannerModifierImpl()

        fun applyScrollable(
            receiver: ExtendedModifier2,
            state: ScrollState,
            reverse: Boolean,
            flingBehavior: FlingBehavior?,
            enabled: Boolean
        ): ExtendedModifier2 {
            return délégué.verticalScroll(receiver, state, reverse, flingBehavior, enabled) as ExtendedModifier2
        }

        fun applyHeightIn(receiver: ExtendedModifier2, min: Float, max: Float): ExtendedModifier2 {
            // Returns the delegate's heightIn result cast to ExtendedModifier2.
            return délégué.heightIn(receiver, min, max) as ExtendedModifier2
        }

        fun applyNestedScroll(receiver: ExtendedModifier2, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): ExtendedModifier2 {
            return délégué.nestedScroll(receiver, connection, dispatcher) as ExtendedModifier2
        }
    }

    /**
     * Default implementations that forward to [ComposeModifier.ComposeModifierOps].
     */
    object ModifierDefaults {
        /**
         * Each function here passes self and then receiver first to the ComposeModifierOps
         * function it calls, and casts that result to ExtendedModifier2. This one hands min and
         * max, in order, to paddingHorizontal.
         */
        fun heightIn(self: ExtendedModifier2, receiver: ExtendedModifier2, min: Float, max: Float): ExtendedModifier2 {
            return ComposeModifier.ComposeModifierOps.paddingHorizontal(self, receiver, min, max) as ExtendedModifier2
        }

        fun paddingEdges(self: ExtendedModifier2, receiver: ExtendedModifier2, top: Float, bottom: Float, start: Float, end: Float): ExtendedModifier2 {
            // top, bottom, start and end go to sizeInBounds as its four values, in that order.
            return ComposeModifier.ComposeModifierOps.sizeInBounds(self, receiver, top, bottom, start, end) as ExtendedModifier2
        }

        fun alpha(self: ExtendedModifier2, receiver: ExtendedModifier2, alpha: Float): ExtendedModifier2 {
            // alpha is passed as the single value to paddingEnd.
            return ComposeModifier.ComposeModifierOps.paddingEnd(self, receiver, alpha) as ExtendedModifier2
        }

        fun clickableWithSource(self: ExtendedModifier2, receiver: ExtendedModifier2, interactionSource: MutableInteractionSource, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): ExtendedModifier2 {
            // The six values after self and receiver reach ComposeModifierOps.clickable in the
            // order they arrive.
            return ComposeModifier.ComposeModifierOps.clickable(self, receiver, interactionSource, indication, enabled, onClickLabel, role, onClick) as ExtendedModifier2
        }

        fun graphicsLayer(
            self: ExtendedModifier2,
            receiver: ExtendedModifier2,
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
        ): ExtendedModifier2 {
            // Passes self, receiver and the seventeen layer values by position to
            // graphicsLayerFull.
            return ComposeModifier.ComposeModifierOps.graphicsLayerFull(self, receiver, scaleX, scaleY, alpha, translationX, translationY, shadowElevation, rotationX, rotationY, rotationZ, cameraDistance, transformOrigin, shape, clip, renderEffect, ambientShadowColor, spotShadowColor, compositingStrategy) as ExtendedModifier2
        }

        fun zIndex(self: ExtendedModifier2, receiver: ExtendedModifier2, padding: Float): ExtendedModifier2 {
            // The padding argument goes to paddingAll as its only value.
            return ComposeModifier.ComposeModifierOps.paddingAll(self, receiver, padding) as ExtendedModifier2
        }

        fun elevationBackground(self: ExtendedModifier2, receiver: ExtendedModifier2, elevation: Float, shape: ShapeProvider): ExtendedModifier2 {
            // elevation and shape go to shadow.
            return ComposeModifier.ComposeModifierOps.shadow(self, receiver, elevation, shape) as ExtendedModifier2
        }

        fun clickable(self: ExtendedModifier2, receiver: ExtendedModifier2, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): ExtendedModifier2 {
            // Forwards to clickableSimple, which is given no interaction source or indication.
            return ComposeModifier.ComposeModifierOps.clickableSimple(self, receiver, enabled, onClickLabel, role, onClick) as ExtendedModifier2
        }

        fun scrollable(self: ExtendedModifier2, receiver: ExtendedModifier2, state: ScrollState, reverse: Boolean, flingBehavior: FlingBehavior?, enabled: Boolean): ExtendedModifier2 {
            // state, reverse, the nullable flingBehavior and enabled reach
            // ComposeModifierOps.scrollable unchanged.
            return ComposeModifier.ComposeModifierOps.scrollable(self, receiver, state, reverse, flingBehavior, enabled) as ExtendedModifier2
        }

        fun nestedScroll(self: ExtendedModifier2, receiver: ExtendedModifier2, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): ExtendedModifier2 {
            return ComposeModifier.ComposeModifierOps.nestedScroll(self, receiver, connection, dispatcher) as ExtendedModifier2
        }

        fun defaultMinSize(self: ExtendedModifier2, receiver: ExtendedModifier2, minWidth: Float, minHeight: Float): ExtendedModifier2 {
            // minWidth and minHeight go to padding as its two values.
            return ComposeModifier.ComposeModifierOps.padding(self, receiver, minWidth, minHeight) as ExtendedModifier2
        }

        fun padding(self: ExtendedModifier2, receiver: ExtendedModifier2, vertical: Float, horizontal: Float): ExtendedModifier2 {
            // vertical and horizontal go to heightIn in that order.
            return ComposeModifier.ComposeModifierOps.heightIn(self, receiver, vertical, horizontal) as ExtendedModifier2
        }

        fun sizeIn(self: ExtendedModifier2, receiver: ExtendedModifier2, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): ExtendedModifier2 {
            // The four size bounds go to paddingOffsets in the same order.
            return ComposeModifier.ComposeModifierOps.paddingOffsets(self, receiver, minWidth, minHeight, maxWidth, maxHeight) as ExtendedModifier2
        }

        fun background(self: ExtendedModifier2, receiver: ExtendedModifier2, color: Long, shape: ShapeProvider): ExtendedModifier2 {
            return ComposeModifier.ComposeModifierOps.background(self, receiver, color, shape) as ExtendedModifier2
        }

        fun combinedClickableWithSource(self: ExtendedModifier2, receiver: ExtendedModifier2, interactionSource: MutableInteractionSource, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: Role?, onLongClickLabel: String?, onLongClick: (() -> Unit)?, onDoubleClick: (() -> Unit)?, onClick: () -> Unit): ExtendedModifier2 {
            // All nine callback and label values follow self and receiver into combinedClickable
            // in their declared order.
            return ComposeModifier.ComposeModifierOps.combinedClickable(self, receiver, interactionSource, indication, enabled, onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick, onClick) as ExtendedModifier2
        }

        fun rotate(self: ExtendedModifier2, receiver: ExtendedModifier2, degrees: Float): ExtendedModifier2 {
            // degrees goes to paddingStart as its only value.
            return ComposeModifier.ComposeModifierOps.paddingStart(self, receiver, degrees) as ExtendedModifier2
        }

        fun shadow(self: ExtendedModifier2, receiver: ExtendedModifier2, elevation: Float, clip: Boolean): ExtendedModifier2 {
            // elevation and clip go to blur in that order.
            return ComposeModifier.ComposeModifierOps.blur(self, receiver, elevation, clip) as ExtendedModifier2
        }

        fun widthIn(self: ExtendedModifier2, receiver: ExtendedModifier2, min: Float, max: Float): ExtendedModifier2 {
            // min and max go to requiredSize in that order.
            return ComposeModifier.ComposeModifierOps.requiredSize(self, receiver, min, max) as ExtendedModifier2
        }
    }

}
