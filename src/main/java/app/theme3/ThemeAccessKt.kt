package app.theme3

import app.ui.icons.ThemeHolder

/**
 * Returns ComponentHolderA, ignoring the receiver.
 */
fun ThemeHolder.defaultInstance(): ComponentHolderA {
    val instance = ComponentHolderA
    return instance
}
