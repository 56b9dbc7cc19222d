/*
 * Attaches Compose nested scrolling to a NestedScrollModifier chain; the member extension passes
 * the connection and optional dispatcher to the helper object, which appends the step through
 * updateComposeModifier.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll

interface NestedScrollModifier : TaggedModifier {


    fun NestedScrollModifier.nestedScroll(
        connection: NestedScrollConnection,
        dispatcher: NestedScrollDispatcher? = null
    ): NestedScrollModifier {
        return NestedScrollModifierHelpers.nestedScroll(this, connection, dispatcher)
    }

    object NestedScrollModifierHelpers {
        fun nestedScroll(
            self: NestedScrollModifier,
            connection: NestedScrollConnection,
            dispatcher: NestedScrollDispatcher?
        ): NestedScrollModifier {
            return self.updateComposeModifier {
                applyNestedScroll(connection, dispatcher)
            }
        }

        private fun Modifier.applyNestedScroll(
            connection: NestedScrollConnection,
            dispatcher: NestedScrollDispatcher?
        ): Modifier {
            // The connection receives scroll deltas and flings from nested children before and
            // after they consume; a dispatcher, when given, lets this node send its own scroll
            // events up to parent nodes.
            return nestedScroll(connection, dispatcher)
        }
    }
}
