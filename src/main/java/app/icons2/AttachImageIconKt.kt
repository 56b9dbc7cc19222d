/*
 * Creates one AttachImageIcon on first read, stores it in a file-private variable and returns that
 * stored instance on later reads from any IconScope.
 */
package app.icons2

import app.icons.core.IconScope

private var cachedIcon: AttachImageIcon? = null

internal val IconScope.attachImageIcon: AttachImageIcon
    get() = cachedIcon.let {
        if (it == null) {
            val ret = AttachImageIcon()
            cachedIcon = ret
            ret
        } else {
            it
        }
    }
