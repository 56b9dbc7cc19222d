package app.icons4

import app.icons.core.IconScope

private var cachedTagIcon: TagIcon? = null

/**
 * The icon is created on first access and shared by every IconScope receiver. The receiver itself is
 * unused.
 */
val IconScope.getTagIcon: TagIcon
    get():TagIcon {
        if (cachedTagIcon != null) {
            return cachedTagIcon!!
        }
        val tag = TagIcon()
        cachedTagIcon = tag
        return cachedTagIcon!!
    }
