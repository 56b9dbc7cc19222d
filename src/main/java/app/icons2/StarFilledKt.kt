/*
 * Returns one StarFilledIcon, created on the first call and reused from a file-private variable
 * after that.
 */
package app.icons2

import app.icons.core.IconScope

private var icon: StarFilledIcon? = null

/**
 * Star Filled icon
 */
@Suppress("UnusedReceiverParameter")
fun IconScope.getStarFilled(): StarFilledIcon =
    icon ?: StarFilledIcon()
        .also { icon = it }
