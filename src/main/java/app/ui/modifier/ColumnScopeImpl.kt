package app.ui.modifier

/**
 * A modifier whose child can be found by its parent layout through a layout id (see layoutId in
 * LayoutIdModifierKt.kt).
 */
interface ColumnScopeImpl : TaggedModifier
