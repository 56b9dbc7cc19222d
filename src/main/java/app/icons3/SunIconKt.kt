package app.icons3

import app.icons.IconScope2

private var `_sun`: SunIcon? = null

/**
 * Created on first read and reused after that. The receiver is ignored, so every IconScope2 shares
 * one instance.
 */
val IconScope2.sun: SunIcon
    get() {
        if (_sun != null) {
            return _sun!!
        }

        _sun = SunIcon()
        return _sun!!
    }
