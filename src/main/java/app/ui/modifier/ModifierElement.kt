package app.ui.modifier

import androidx.compose.ui.Modifier

/**
 * Holds the Compose modifier of a [ModifierWrapper] and makes a new wrapper of the same kind
 * around a changed modifier (see updateComposeModifier).
 *
 * The wrappers name these two members in several ways: [getWrappedModifier] and [inspectable]
 * read [composeModifier]; [withModifier], [copyWith], [wrap] and [withComposeModifier] each default
 * to the next (the last to the first), so a wrapper overrides one of them.
 */
interface ModifierElement : ModifierWrapper {
    val composeModifier: Modifier

    fun getWrappedModifier(): Modifier = composeModifier

    /** The value that describes this wrapper to inspection: its Compose modifier. */
    fun inspectable(): Any? = composeModifier

    fun withModifier(newComposeModifier: Modifier): ModifierWrapper = copyWith(newComposeModifier)

    fun copyWith(newComposeModifier: Modifier): ModifierWrapper = wrap(newComposeModifier)

    fun wrap(newComposeModifier: Modifier): ModifierWrapper = withComposeModifier(newComposeModifier)

    fun withComposeModifier(newComposeModifier: Modifier): ModifierWrapper = withModifier(newComposeModifier)

    override val holder: Any
        get() = this
}
