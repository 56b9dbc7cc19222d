package app.ui3

import app.ui.modifier.SizeModifier

/**
 * The companion lets the interface name serve as a default instance.
 */
interface PillButtonSizeModifier : SizeModifier {

    // Default instance backed by a plain PillButtonModifier
    companion object : PillButtonSizeModifier by PillButtonModifier()
}
