package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme2.CompositionLocals
import bridge.TypedBridge
import bridge.resolveIcon
import jd.createAvatarSource
import app.icons2.closeIcon
import app.icons2.icon

/**
 * Each subclass resolves its icon once, at construction; content then only draws it.
 */
sealed class ButtonContent(
    val content: @Composable () -> Unit
) {
    class PrimaryButtonContent(
        onClick: () -> Unit
    ) : ButtonContent(
        content = createButton(
            icon = createAvatarSource(resolveIcon(CompositionLocals.getTypography())).icon,
            onClick = onClick
        )
    )

    class SecondaryButtonContent(
        onClick: () -> Unit
    ) : ButtonContent(
        content = createButton(
            icon = createAvatarSource(resolveIcon(CompositionLocals.getTypography())).closeIcon,
            onClick = onClick
        )
    )

    companion object {
        /**
         * The icon is captured here, so every recomposition reuses it without resolving it again.
         */
        private fun createButton(icon: TypedBridge, onClick: () -> Unit): @Composable () -> Unit {
            return {
                backButton(icon, onClick)
            }
        }

        /**
         * Keyed on onClick: a new lambda instance builds a new button, so pass a stable lambda.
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
