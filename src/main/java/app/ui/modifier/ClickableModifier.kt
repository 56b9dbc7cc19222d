/*
 * Exposes Compose click handling through the tagged modifier type. Each function gives
 * updateComposeModifier a lambda that adds Compose's clickable or combinedClickable to the Compose
 * Modifier, and it returns a ClickableModifier so calls can keep chaining. The functions are
 * extensions declared inside the interface, so they can be called only where a ClickableModifier
 * is in scope as a receiver. The file-level opt-in admits ExperimentalFoundationApi for the
 * combinedClickable call.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role

interface ClickableModifier : TaggedModifier {

    /**
     * Uses Compose's default interaction source and indication. label becomes the accessibility
     * click label. When enabled is false, clicks are ignored.
     */
    fun ClickableModifier.clickable(
        enabled: Boolean = true,
        label: String? = null,
        role: Role? = null,
        onClick: () -> Unit,
    ): ClickableModifier = updateComposeModifier {
        this.clickable(
            enabled = enabled,
            onClickLabel = label,
            role = role,
            onClick = onClick
        )
    }

    /**
     * A null onDoubleClick lets single clicks fire without waiting for a second tap, and a null
     * onLongClick leaves long presses unhandled. Because the caller owns interactionSource, it can
     * observe press state.
     */
    fun ClickableModifier.combinedClickable(
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean = true,
        onClickLabel: String? = null,
        role: Role? = null,
        onLongClickLabel: String? = null,
        onLongClick: (() -> Unit)? = null,
        onDoubleClick: (() -> Unit)? = null,
        onClick: () -> Unit
    ): ClickableModifier = updateComposeModifier {
        this.combinedClickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onLongClickLabel = onLongClickLabel,
            onLongClick = onLongClick,
            onDoubleClick = onDoubleClick,
            onClick = onClick
        )
    }

    /**
     * Takes a caller-owned interactionSource and indication. A null indication draws no press
     * feedback.
     */
    fun ClickableModifier.clickable(
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean = true,
        label: String? = null,
        role: Role? = null,
        onClick: () -> Unit
    ): ClickableModifier = updateComposeModifier {
        this.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = label,
            role = role,
            onClick = onClick
        )
    }
}
