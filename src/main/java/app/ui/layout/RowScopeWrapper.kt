/*
 * Re-exposes RowScope's AnimatedVisibility, vertical align and weight through a wrapper, so align
 * and weight can be chained on SizeModifier. Each SizeModifier extension hands
 * updateComposeModifier a lambda that receives a Compose Modifier, and the private helpers apply
 * the wrapped RowScope's scoped functions to it.
 */
package app.ui.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.modifier.SizeModifier
import app.ui.modifier.updateComposeModifier

class RowScopeWrapper
/**
 * The constructor is internal, so only this module can wrap a RowScope.
 */
internal constructor(private val base: RowScope) {

  @Composable
  fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandHorizontally(),
    exit: ExitTransition = fadeOut() + shrinkHorizontally(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
  ) = base.AnimatedVisibility(visible, modifier, enter, exit, label, content)

  // with(base) is needed because align and weight are RowScope members, callable only with that
  // scope as receiver.
  private fun alignModifier(alignment: Alignment.Vertical, modifier: Modifier): Modifier =
    with(base) { modifier.align(alignment) }

  private fun weightModifier(weight: Float, fill: Boolean, modifier: Modifier): Modifier =
    with(base) { modifier.weight(weight, fill) }

  fun SizeModifier.align(alignment: Alignment.Vertical): SizeModifier =
    updateComposeModifier { alignModifier(alignment, this) }

  fun SizeModifier.weight(weight: Float, fill: Boolean = true): SizeModifier =
    updateComposeModifier { weightModifier(weight, fill, this) }
}
