package app.ui.modifier

/**
 * Composable модификатор
 */
interface ComposeModifier :
    SizeModifier, BackgroundModifier,
    PaddingModifier, GraphicsModifier,
    ClickableModifier, BorderModifier,
    TonalElevationModifier, NestedScrollModifier,
    WindowInsetsModifier, VerticalScrollModifier,
    ZIndexModifier, OnPositionedModifier,
    AspectRatioModifier, ColumnScopeImpl, TaggedModifier
