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
            // Keyed on type and onClick, so a later onClick takes effect.
            return androidx.compose.runtime.remember(type, onClick) {
                NavAction(type, onClick)
            }
        }
    }

    enum class ActionType {
        Close,
        Navigate
    }
}
