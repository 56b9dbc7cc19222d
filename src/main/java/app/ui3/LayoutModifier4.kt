package app.ui3

import app.ui.modifier.BackgroundModifier
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier
import app.ui.modifier.TonalElevationModifier

/**
 * Size, padding, tonal elevation and background calls, chained in any order.
 */
interface LayoutModifier4 :
    SizeModifier,
    PaddingModifier,
    TonalElevationModifier,
    BackgroundModifier {

    // Lets a chain start from the interface itself, backed by an empty Compose Modifier.
    companion object : LayoutModifier4 by LayoutModifier4Impl()
}
