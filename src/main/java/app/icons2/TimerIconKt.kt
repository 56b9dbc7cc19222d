/*
 * Creates one TimerIcon on first read, keeps it in a file-private variable and returns that same
 * instance on later reads from any IconScope.
 */
package app.icons2

import app.icons.core.IconScope

private var cachedIcon: TimerIcon? = null

internal val IconScope.timerIcon: TimerIcon
    get() = cachedIcon.let {
        if (it == null) {
            val ret = TimerIcon()
            cachedIcon = ret
            ret
        } else {
            it
        }
    }
