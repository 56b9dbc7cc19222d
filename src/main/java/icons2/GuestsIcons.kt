package icons2

import app.icons.core.IconScope

// Created on first access and reused afterwards.
private var cachedGuestsIcon: GuestsIcon? = null
/**
 * The receiver is never used, so every IconScope value gets this same instance.
 */
internal val IconScope.guestsIcon: GuestsIcon
    get() = cachedGuestsIcon ?: GuestsIcon().also {
        cachedGuestsIcon = it
    }
