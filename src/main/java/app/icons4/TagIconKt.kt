package app.icons4

import app.iconset.IconSet

private var cachedTagIcon: TagIcon? = null

/**
 * The icon is created on first access and shared by every IconSet receiver. The receiver itself is
 * unused.
 */
val IconSet.getTagIcon: TagIcon
    get():TagIcon {
        if (cachedTagIcon != null) {
            return cachedTagIcon!!
        }
        val tag = TagIcon()
        cachedTagIcon = tag
        return cachedTagIcon!!
    }
