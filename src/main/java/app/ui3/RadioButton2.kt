/*
 * Draws a radio button on a Canvas as an outlined ring plus an inner dot whose radius animates
 * between zero and half the dot diameter when selected changes. RadioButton keeps a remembered
 * RadioColors state, uses its defaultColor for a circular background and passes the same object to
 * RadioButtonImpl as the RadioButtonColors. RadioButtonImpl reads its sizes from
 * CompositionLocals.spacing and adds click handling only when onClick is given. It then hands
 * everything to drawRadioDot, which paints both circles in the colour from colors.radioColor.
 */
package app.ui3

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.CompositionLocals
import app.theme5.Spacing

/**
 * The default factory runs only when no provider supplies a value, giving a fresh
 * RadioButtonGroupState.
 */
private val LocalRadioButtonColors = compositionLocalOf { defaultRadioColors() }

@Composable
fun RadioButton(
    selected: Boolean,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Created once per call site and kept across recompositions, so the same RadioColors instance
    // supplies both the background colour and the colors argument.
    val state = remember { mutableStateOf(RadioColors()) }
    val colors = getStateValue(state)
    RadioButtonImpl(
        selected = selected,
        onClick = onClick,
        modifier = Modifier.background(getStateValue(state).defaultColor, CircleShape),
        enabled = enabled,
        colors = colors
    )
}

// The radio's dimensions (Material's radio button measures): 20 dp ring, 2 dp stroke, 12 dp dot,
// no dot when unselected.
private fun Spacing.radioSize(): Dp = 20.dp
private fun Spacing.strokeWidth(): Dp = 2.dp
private fun Spacing.dotDiameter(): Dp = 12.dp
private fun Spacing.hiddenDotRadius(): Dp = 0.dp

private fun defaultRadioColors(): RadioButtonGroupState<Any> { return RadioButtonGroupState() }

private fun <T> getStateValue(state: MutableState<T>): T { return state.value }

@Composable private fun RadioButtonImpl(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }, colors: RadioButtonColors = RadioButtonDefaults.colors()) {
    // Target is 6 dp when selected (12 dp dot / 2) and 0 dp otherwise, and tween moves between
    // them over 100 ms. The State itself is passed on and read in the draw block.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) CompositionLocals.spacing.dotDiameter() / 2 else CompositionLocals.spacing.hiddenDotRadius(),
        animationSpec = tween(durationMillis = 100)
    )

    // Passed on as a State and read only while drawing.
    val radioColor = colors.radioColor(enabled, selected)
    // Without onClick the radio is display-only: no click handling, ripple or RadioButton role
    // semantics are attached.
    val selectableModifier =
        if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = CompositionLocals.spacing.radioSize()),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
        } else {
            Modifier
        }
    // Dimensions are read during composition; the draw block only uses the captured values
    val radioSize = CompositionLocals.spacing.radioSize()
    // With the 20 dp size this is 10 dp.
    val outerRadius = radioSize / 2
    val strokeWidth = CompositionLocals.spacing.strokeWidth()
    val hiddenDotRadius = CompositionLocals.spacing.hiddenDotRadius()
    // modifier comes first, so the circular background sits outside the click target.
    // wrapContentSize centres the canvas, and requiredSize holds it at 20 dp whatever constraints
    // arrive.
    Canvas(
        modifier
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .requiredSize(radioSize)
    ) {
        drawRadioDot(
            sizePx = strokeWidth,
            radioColor = radioColor,
            radiusPx = outerRadius,
            dotRadius = dotRadius,
            dotSize = hiddenDotRadius
        )
    }
}

/**
 * The parameters ending in Px hold Dp values and are turned into pixels with toPx here; dotSize is
 * the radius at or below which no dot is drawn.
 */
private fun DrawScope.drawRadioDot(sizePx: Dp, radioColor: State<Color>, radiusPx: Dp, dotRadius: State<Dp>, dotSize: Dp) {
    val stroke = sizePx.toPx()
    val radius = radiusPx.toPx()
    // The ring is inset by half the stroke so it stays inside the canvas: with a 10 dp radius and
    // 2 dp stroke the centre line sits at 9 dp and the outer edge at 10 dp.
    val halfStroke = stroke / 2
    // Draw circle
    drawCircle(
        color = radioColor.value,
        radius = radius - halfStroke,
        style = Stroke(width = stroke)
    )
    // Draw dot
    if (dotRadius.value > dotSize) {
        // The dot is also shrunk by half the stroke, so a fully selected dot has radius 6 − 1 = 5
        // dp.
        drawCircle(
            color = radioColor.value,
            radius = dotRadius.value.toPx() - halfStroke,
            style = Fill
        )
    }
}
