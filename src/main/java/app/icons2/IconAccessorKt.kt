package app.icons2

import app.icons.IconScope

private var cachedIcon: ArrowLeftIcon? = null

internal val IconScope.icon: ArrowLeftIcon
    get() = cachedIcon.let {
        if (it == null) {
            val ret = ArrowLeftIcon()
            cachedIcon = ret
            ret
        } else {
            it
        }
    }
