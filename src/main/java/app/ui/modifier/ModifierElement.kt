package app.ui.modifier

import androidx.compose.ui.Modifier

/**
 * Holds the Compose modifier of a [ModifierWrapper] and makes a new wrapper of the same kind
 * around a changed modifier (see updateComposeModifier).
 */
interface ModifierElement : ModifierWrapper {
    val composeModifier: Modifier

    fun withModifier(newComposeModifier: Modifier): ModifierWrapper

    override val holder: Any
        get() = this
}
