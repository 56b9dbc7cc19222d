/*
 * Creates one TelephoneIcon on first read, keeps it in a file-private variable and returns that
 * same instance on later reads from any IconScope.
 */
package app.icons2

import app.icons.core.IconScope

private var cachedIcon: TelephoneIcon? = null

internal val IconScope.telephoneIcon: TelephoneIcon
    get() = cachedIcon.let {
        if (it == null) {
            val ret = TelephoneIcon()
            cachedIcon = ret
            ret
        } else {
            it
        }
    }
