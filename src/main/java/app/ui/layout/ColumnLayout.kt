/*
 * Wraps the Compose Column so callers pass a Modifier3 and write content against an
 * AnimatedColumnScope built from the underlying column scope.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column as ComposeColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.ui.modifier.toModifier

@Composable
fun Column(
  modifier: Modifier3 = Modifier3,
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  content: @Composable AnimatedColumnScope.() -> Unit,
) {
  ComposeColumn(modifier.toModifier(), verticalArrangement, horizontalAlignment) {
    // Keep one wrapper around the column scope across recompositions.
    val scope = remember { AnimatedColumnScope(this) }
    // Content runs with the wrapper as its receiver, not the raw column scope.
    scope.content()
  }
}
