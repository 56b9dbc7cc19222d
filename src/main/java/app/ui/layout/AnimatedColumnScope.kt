/*
 * Exposes column-only Compose features through a wrapper around a ColumnScope, so content gets
 * animated visibility, alignment and weight from this scope. Each member forwards to the wrapped
 * scope: the SizeModifier helpers go through updateComposeModifier, and the plain Modifier weight
 * calls the column directly. An instance has to be built from the ColumnScope of the column the
 * content sits in.
 */
package app.ui.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.material.withScrollEdgeEffect
import app.ui.modifier.SizeModifier as UiModifier
import app.ui.modifier.updateComposeModifier

class AnimatedColumnScope(
  private val base: ColumnScope
) {

  /**
   * Declared as an extension on this scope, so it can only be called where an AnimatedColumnScope
   * is the receiver; the defaults fade in while growing and fade out while shrinking along the
   * column's vertical axis.
   */
  @Composable
  fun AnimatedColumnScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = fadeOut() + shrinkVertically(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
  ) = base.AnimatedVisibility(visible, modifier, enter, exit, label, content)

    fun UiModifier.align(alignment: Alignment.Horizontal): UiModifier =
        updateComposeModifier { base.run { this@updateComposeModifier.align(alignment) } }
    /**
     * Unlike its neighbours this does not use the wrapped scope; it only applies the scroll edge
     * effect for the given state.
     */
    fun UiModifier.verticalScroll(scrollState: ScrollState): UiModifier =
        updateComposeModifier { withScrollEdgeEffect(scrollState, false) }
    fun UiModifier.weight(weight: Float, fill: Boolean = true): UiModifier =
        updateComposeModifier { base.run { this@updateComposeModifier.weight(weight, fill) } }
    /** The same weight for a plain Compose modifier. */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier =
        base.run { this@weight.weight(weight, fill) }
}
