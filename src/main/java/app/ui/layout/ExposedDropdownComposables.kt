/*
 * Adapts Material's ExposedDropdownMenuBox to this module's types. The box reads expansion from
 * the Expandable's isExpanded, gets its modifier through toModifier, and reports expansion
 * requests to onExpandedChange. Content runs with a DropdownScopeWrapper receiver that is built
 * from the box's own scope.
 */
package app.ui.layout

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.material.Expandable
import app.ui.modifier.toModifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdown(
  expandedState: Expandable,
  onExpandedChange: (Boolean) -> Unit,
  modifier: Modifier2 = Modifier2,
  content: @Composable (DropdownScopeWrapper.() -> Unit)
) = ExposedDropdownMenuBox(
  expanded = expandedState.isExpanded,
  onExpandedChange = onExpandedChange,
  modifier = modifier.toModifier(),
  content = {
    // The wrapper is kept for as long as the menu box scope stays the same
    val wrappedScope = remember(this) { DropdownScopeWrapper(this) }
    wrappedScope.content()
  }
)
