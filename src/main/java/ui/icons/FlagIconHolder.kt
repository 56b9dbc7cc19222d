package ui.icons

import ui.icons.api.ComposeIconScope

private var instance: FlagIcon? = null

/**
 * Created on the first call and reused afterwards.
 */
fun ComposeIconScope.getInstance(): FlagIcon {
    return instance ?: FlagIcon().also { instance = it }
}
