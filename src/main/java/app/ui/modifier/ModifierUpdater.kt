/*
 * Plumbing behind each modifier step: find a wrapper's ModifierElement, take its Compose chain,
 * append a step, and hand back a wrapper of the caller's type.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier

fun ModifierWrapper.toModifier(): Modifier {
    return holder().composeModifier
}

fun ModifierWrapper.holder(): ModifierElement {
    // A holder that is null or not a ModifierElement fails with IllegalStateException.
    return (holder as? ModifierElement)
        ?: error("holder must be provided by class that implements HtgModifierHOlder")
}

@Suppress("UNCHECKED_CAST")
fun <T : ModifierWrapper> T.updateComposeModifier(transform: Modifier.() -> Modifier): T {
    val holder = holder()
    val newComposeModifier = holder.composeModifier.transform()
    return holder.withModifier(newComposeModifier) as T
}
