package app.ui3

import androidx.compose.runtime.Composable

class MenuItem2 private constructor (
    val title: String,
    val onClick: (() -> Unit)
) {
    companion object Factory {
        /**
         * Cached per title. While the title stays the same, the first instance and its onClick are
         * returned.
         */
        @Composable
        fun remember(title: String, onClick: () -> Unit): MenuItem2 = androidx.compose.runtime.remember(title) {
            MenuItem2(
                title,
                onClick
            )
        }
    }
}
