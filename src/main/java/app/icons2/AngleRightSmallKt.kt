/*
 * Returns one AngleRightSmallIcon, created on the first call and reused from a file-private
 * variable after that.
 */
package app.icons2

import app.icons.core.IconScope

private var icon: AngleRightSmallIcon? = null

/**
 * Angle Right Small icon
 */
@Suppress("UnusedReceiverParameter")
fun IconScope.getAngleRightSmall(): AngleRightSmallIcon =
    icon ?: AngleRightSmallIcon()
        .also { icon = it }
