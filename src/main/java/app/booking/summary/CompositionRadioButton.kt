/*
 * Shares a radio-button group through a composition local. ProvideRadioButtonState puts the
 * current selection and the select callback into LocalRadioButtonState. It then runs its content
 * on a remembered RadioButtonComposition, so CompositionRadioButton calls inside that content
 * reach its render method. That renderer reads the state and draws RadioButtonRow, which lays out
 * the button, an optional icon and an optional label in one row.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.theme2.AppTheme
import app.theme4.ContentColor
import app.theme4.Icon
import app.theme4.IconSize
import app.theme5.disabledStyle
import layout.HtgRow
import app.ui.layout.ModifierChain
import app.ui.layout.ModifierChain.Default
import app.ui3.RadioButton
import app.ui3.SizedSpacer
import components.Text
import bridge.TypedBridge

/**
 * Readers with no ProvideRadioButtonState above them get a LocalRadioButtonGroup built with no
 * arguments.
 */
internal val LocalRadioButtonState = compositionLocalOf { defaultRadioButtonState() }

@Composable
internal fun ContentRenderer.CompositionRadioButton(
    radioButton: Any,
    modifier: ModifierChain = Default,
    label: String? = null,
    icon: TypedBridge? = null,
    enabled: Boolean = true
) {
    // The result depends on which ContentRenderer is the receiver; inside ProvideRadioButtonState
    // it is a RadioButtonComposition.
    render(radioButton, modifier, label, icon, enabled)
}

@Composable
internal fun RadioButtonRow(
    selected: Boolean,
    modifier: ModifierChain = Default,
    label: String? = null,
    icon: TypedBridge? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The row is clickable only when it is enabled and has a callback, yet the same onClick is
    // still handed to RadioButton below.
    val clickableModifier = when {
        enabled && onClick != null -> {
            Default.clickable(onClick = onClick)
        }

        else -> {
            Default
        }
    }
    // The clickable part goes first and the caller's modifier follows it in the applyThen chain.
    HtgRow(
        Default.applyThen(clickableModifier, modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected, enabled, onClick)

        if (icon != null) {
            SizedSpacer(width = AppTheme.dimens.spaceNormal)

            // The icon takes the extra-dark gray when enabled and the plain dark gray when
            // disabled.
            Icon(
                descriptor = icon,
                iconSize = IconSize.Default,
                color = if (enabled) {
                    ContentColor.GrayExtraDark
                } else {
                    ContentColor.GrayDark
                },
                null
            )
        }

        if (label != null) {
            SizedSpacer(width = AppTheme.dimens.spaceNormal)
            // A disabled row shows its label in the body style passed through disabledStyle.
            Text(
                value = label,
                style = AppTheme.typography.body.let { if (!enabled) disabledStyle(it) else it }
            )
        }
    }
}

@Composable
internal fun ProvideRadioButtonState(
    radioButton: Any?,
    onSelect: ((Any) -> Unit)? = null,
    content: @Composable ContentRenderer.() -> Unit
) {
    // A new LocalRadioButtonGroup is built from the current radioButton and onSelect on every
    // recomposition, so readers see their latest values.
    CompositionLocalProvider(LocalRadioButtonState provides LocalRadioButtonGroup(radioButton, onSelect).cast()) {
        // The renderer is remembered, so recompositions reuse the same RadioButtonComposition
        // instance.
        val radioButtonComposition = remember { RadioButtonComposition() }
        radioButtonComposition.content()
    }
}

private fun defaultRadioButtonState() = LocalRadioButtonGroup()
