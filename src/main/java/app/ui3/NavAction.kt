package app.ui3

import androidx.compose.runtime.Composable

class NavAction private constructor(
    val type: ActionType,
    val onClick: () -> Unit
) {
    companion object Factory {
        @Composable
        fun remember(
            type: ActionType,
            onClick: () -> Unit,
        ): NavAction {
            // Keyed only on type, so a later onClick is ignored until type changes.
            return androidx.compose.runtime.remember(type) {
                NavAction(type, onClick)
            }
        }
    }

    enum class ActionType {
        Close,
        Navigate
    }
}
