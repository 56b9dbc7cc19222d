/*
 * Tags a ColumnScopeImpl chain with a Compose layout id via updateComposeModifier.
 */
package app.ui.modifier

import androidx.compose.ui.layout.layoutId

//-----------------------OTHERS MODIFIERS-----------------------

fun ColumnScopeImpl.layoutId(layoutId: Any): ColumnScopeImpl = updateComposeModifier {
    this.layoutId(layoutId)
}
