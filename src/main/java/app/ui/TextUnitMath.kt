/*
 * Adds TextUnits of one kind and converts text sizes to Dp or pixels through a Density; an
 * Unspecified operand counts as zero and takes the other operand's unit.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

operator fun TextUnit.plus(other: TextUnit): TextUnit = this.addOrSubtract(other, true)

private fun TextUnit.addOrSubtract(other: TextUnit, add: Boolean): TextUnit {
    // Mixing sp with em throws; an Unspecified operand is neither kind, so it passes this check.
    if (isSp && other.isEm || isEm && other.isSp) {
        throw IllegalStateException("Only TextUnits of the same type can be added or subtracted")
    }
    // The result stays Unspecified only when both operands are Unspecified.
    if (isUnspecified && other.isUnspecified) {
        return TextUnit.Unspecified
    }
    val result = if (add) {
        valueOrZero() + other.valueOrZero()
    } else {
        valueOrZero() - other.valueOrZero()
    }
    // An unspecified operand takes the unit type of the other operand
    val unitSource = takeUnless { it.isUnspecified } ?: other
    // Unspecified plus 4.sp gives 0 + 4 = 4.sp; when both operands are em, the result is em.
    return if (unitSource.isSp) result.sp else result.em
}

private fun TextUnit.valueOrZero(): Float = if (isUnspecified) 0f else value

fun TextUnit.spToDp(density: Density): Dp {
    return with(density) { this@spToDp.toDp() }
}

@Composable
fun TextUnit.spToDp(): Dp = spToDp(LocalDensity.current)

/**
 * Compose's Density converts only sp units to pixels, so an em value fails here.
 */
fun TextUnit.spToPx(density: Density): Float {
    return with(density) { this@spToPx.toPx() }
}

@Composable
fun TextUnit.spToPx(): Float = spToPx(LocalDensity.current)
