/*
 * Thin pass-through to Compose's Dialog that hands over the dismiss callback, window properties
 * and content unchanged; properties default to a fresh DialogProperties.
 */
package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun DismissableDialog(
  onDismissRequest: () -> Unit,
  properties: DialogProperties = DialogProperties(),
  content: @Composable () -> Unit,
) = Dialog(
  onDismissRequest = onDismissRequest,
  properties = properties,
  content = content
)
