/*
 * Holds an expanded flag in Compose state, so reading it during composition triggers recomposition
 * when it changes, and exposes a Saver that stores only that Boolean.
 */
package app.ui.material

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

internal class ExpandedStateHolder(expanded: Boolean) : Expandable {

    private val expandedState = mutableStateOf(expanded)

    override fun isExpanded(): Boolean = expandedState.value

    override fun setExpanded(expanded: Boolean) {
        expandedState.value = expanded
    }

    companion object {
        /**
         * Restoring builds a fresh holder from the saved flag.
         */
        private val expandedSaver = Saver<ExpandedStateHolder, Boolean>(
            save = { state -> state.isExpanded() },
            restore = { savedExpanded -> ExpandedStateHolder(savedExpanded) }
        )

        val saver: Saver<ExpandedStateHolder, Boolean> = expandedSaver
    }
}
