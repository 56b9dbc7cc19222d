package app.ui.layout

import androidx.compose.material.ExposedDropdownMenuBoxScope

/**
 * Holds the menu box scope, so content receives this wrapper instead.
 */
class DropdownScopeWrapper(
  private val base: ExposedDropdownMenuBoxScope
)
