package icons

import app.icons.core.IconScope

/**
 * This variable is private to the file, so other icon files can reuse the name icon.
 */
private var icon: GooglePayIcon? = null

// Created on first access and cached afterwards.
public val IconScope.GooglePay: GooglePayIcon
    get() {
        // The receiver is unused, so every IconScope gets this same instance.
        if (icon != null) {
            return icon!!
        }
        icon = GooglePayIcon()
        return icon!!
    }
