/*
 * Holds an ExposedDropdownMenuBoxScope privately and serves as the receiver type for
 * ExposedDropdown's content.
 */
package app.ui.layout

import androidx.compose.material.ExposedDropdownMenuBoxScope

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class DropdownScopeWrapper(
  private val base: ExposedDropdownMenuBoxScope
)
