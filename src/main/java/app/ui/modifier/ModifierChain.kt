package app.ui.modifier

import androidx.compose.ui.Modifier

/** Chains a Compose [Modifier] onto the existing Modifier. */
infix fun TaggedModifier.chainModifier(other: Modifier) = updateComposeModifier {
    this then other
}
