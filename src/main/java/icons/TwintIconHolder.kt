package icons

import app.icons.core.IconScope

/**
 * This is shared across every IconScope, because the receiver is never read.
 */
private var instance: TwintIcon? = null

// Lazily created and cached on first access.
public val IconScope.twintIcon: TwintIcon
  get() {
    instance?.let { return it }
    return TwintIcon()
      .also { instance = it }
  }
