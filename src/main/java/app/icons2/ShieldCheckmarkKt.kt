/*
 * Returns one ShieldCheckmarkIcon, created on the first call and reused from a file-private
 * variable after that.
 */
package app.icons2

import app.icons.core.IconScope

private var icon: ShieldCheckmarkIcon? = null

/**
 * Shield Checkmark icon
 */
@Suppress("UnusedReceiverParameter")
fun IconScope.getShieldCheckmark(): ShieldCheckmarkIcon =
    icon ?: ShieldCheckmarkIcon()
        .also { icon = it }
