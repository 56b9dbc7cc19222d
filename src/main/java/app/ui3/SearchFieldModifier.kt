/*
 * Holds the Compose Modifier for a search field and implements both TaggedFocusScope and
 * ModifierElement. withModifier wraps a replacement modifier in a new instance instead of changing
 * this one.
 */
package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

/** Search field modifier wrapping a Compose [Modifier]; its modifier operations are the interfaces' defaults. */
internal class SearchFieldModifier(
    override val composeModifier: Modifier = Modifier,
) : TaggedFocusScope, ModifierElement {

    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper =
        SearchFieldModifier(newComposeModifier)

    /**
     * Equality and hashing depend only on the wrapped modifier, so instances around equal
     * modifiers are interchangeable, for example as map keys.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is SearchFieldModifier && composeModifier == other.composeModifier)
    }

    override fun hashCode(): Int {
        return composeModifier.hashCode()
    }

    override fun toString(): String {
        return "HtgSearchFieldModifierImpl(composeModifier=$composeModifier)"
    }
}
