package app.ui3

import androidx.compose.runtime.Composable

class MenuItem2 private constructor (
    val title: String,
    val onClick: (() -> Unit)
) {
    companion object Factory {
        /**
         * Cached per title and onClick, so a new onClick gives a new instance.
         */
        @Composable
        fun remember(title: String, onClick: () -> Unit): MenuItem2 = androidx.compose.runtime.remember(title, onClick) {
            MenuItem2(
                title,
                onClick
            )
        }
    }
}
