/*
 * Wraps back-style button composables in a sealed hierarchy. Each subclass builds its content
 * lambda in its constructor through createButton, which passes a fixed icon drawable and the
 * caller's click handler to backButtonContent. The remember helpers cache one instance per onClick
 * value.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme2.CompositionLocals
import bridge.TypedBridge
import app.ui.material.IconDrawables
import com.teldevo.R

sealed class ButtonContent(
    val content: @Composable () -> Unit
) {
    class PrimaryButtonContent(
        onClick: () -> Unit
    ) : ButtonContent(
        content = createButton(
            icon = IconDrawables.of(R.drawable.ic_arrow_left_dark_24dp),
            onClick = onClick
        )
    )

    class SecondaryButtonContent(
        onClick: () -> Unit
    ) : ButtonContent(
        content = createButton(
            icon = IconDrawables.of(R.drawable.ic_close_24dp),
            onClick = onClick
        )
    )

    companion object {
        private fun createButton(icon: TypedBridge, onClick: () -> Unit): @Composable () -> Unit {
            return {
                backButtonContent(icon, onClick)
            }
        }

        /**
         * remember is keyed on onClick, so passing a new lambda on each recomposition rebuilds the
         * instance, while a stable reference keeps it.
         */
        @Composable
        fun rememberPrimaryButton(onClick: () -> Unit) = remember(onClick) {
            PrimaryButtonContent(onClick)
        }

        @Composable
        fun rememberSecondaryButton(onClick: () -> Unit) = remember(onClick) {
            SecondaryButtonContent(onClick)
        }
    }
}
