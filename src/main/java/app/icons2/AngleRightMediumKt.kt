/*
 * Returns one AngleRightMediumIcon, created on the first call and reused from a file-private
 * variable after that.
 */
package app.icons2

import app.icons.core.IconScope

private var icon: AngleRightMediumIcon? = null

/**
 * Angle Right Medium icon
 */
@Suppress("UnusedReceiverParameter")
fun IconScope.getAngleRightMedium(): AngleRightMediumIcon =
    icon ?: AngleRightMediumIcon()
        .also { icon = it }
