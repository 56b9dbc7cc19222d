/*
 * Creates one BancontactIcon on first access and keeps it in a private file-level variable for
 * later IconScope lookups.
 */
package icons

import app.icons.core.IconScope

private var cachedIcon: BancontactIcon? = null

public val IconScope.BancontactIcon: BancontactIcon
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = BancontactIcon()
        return cachedIcon!!
    }
