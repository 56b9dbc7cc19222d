/*
 * Wraps content in Compose's SelectionContainer so that the user can select the text inside it.
 */
package app.ui.layout

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable

@Composable
fun SelectableContainer(content: @Composable () -> Unit) = SelectionContainer(content = content)
