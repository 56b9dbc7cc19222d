package app.icons3

import app.icons.core.IconScope

private var `_sun`: SunIcon? = null

/**
 * Created on first read and reused after that. The receiver is ignored, so every IconScope shares
 * one instance.
 */
val IconScope.sun: SunIcon
    get() {
        if (_sun != null) {
            return _sun!!
        }

        _sun = SunIcon()
        return _sun!!
    }
