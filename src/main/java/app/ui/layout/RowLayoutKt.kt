package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.ui.modifier.toModifier

/**
 * Lays out [content] in a [Row]; the content receives a remembered
 * [RowScopeWrapper] around the row's scope.
 */
@Composable
fun row(
  modifier: ModifierChain = ModifierChain.Default,
  horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
  verticalAlignment: Alignment.Vertical = Alignment.Top,
  content: @Composable (RowScopeWrapper) -> Unit
) = Row(
  modifier = modifier.toModifier(),
  horizontalArrangement = horizontalArrangement,
  verticalAlignment = verticalAlignment
) { content(remember { RowScopeWrapper(this) }) }
