package app.ui.modifier

/**
 * A typed design-system modifier. Its [holder] is the [ModifierElement] that carries the Compose
 * modifier chain; wrappers that delegate to an element pass the element's holder through.
 */
interface ModifierWrapper {
    val holder: Any
}
