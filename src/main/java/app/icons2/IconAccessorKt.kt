/*
 * Creates one ArrowLeftIcon on first read, keeps it in a file-private variable and returns that
 * same instance on later reads from any IconScope.
 */
package app.icons2

import app.icons.core.IconScope

private var cachedIcon: ArrowLeftIcon? = null

internal val IconScope.arrowLeftIcon: ArrowLeftIcon
    get() = cachedIcon.let {
        if (it == null) {
            val ret = ArrowLeftIcon()
            cachedIcon = ret
            ret
        } else {
            it
        }
    }
