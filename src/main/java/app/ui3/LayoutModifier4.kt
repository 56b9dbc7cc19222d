package app.ui3

import app.ui.modifier.BackgroundModifier
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier
import app.ui.modifier.TonalElevationModifier

/**
 * Each mixed-in modifier is typed on LayoutModifier4, so chained calls keep returning this type.
 */
interface LayoutModifier4 :
    SizeModifier<LayoutModifier4>,
    PaddingModifier<LayoutModifier4>,
    TonalElevationModifier<LayoutModifier4>,
    BackgroundModifier<LayoutModifier4> {

    // Lets a chain start from the interface itself, backed by an empty Compose Modifier.
    companion object : LayoutModifier4 by LayoutModifier4Impl()
}
