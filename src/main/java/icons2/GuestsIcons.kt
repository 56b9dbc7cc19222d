package icons2

import jd.IconCatalog

// Created on first access and reused afterwards.
private var cachedGuestsIcon: GuestsIcon? = null
/**
 * The receiver is never used, so every IconCatalog value gets this same instance.
 */
internal val IconCatalog.guestsIcon: GuestsIcon
    get() = cachedGuestsIcon ?: GuestsIcon().also {
        cachedGuestsIcon = it
    }
