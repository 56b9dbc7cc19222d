/*
 * Lazily creates one ElvIcon on first access, then returns that cached instance.
 */
package icons

import app.icons.core.IconScope

private var instance: ElvIcon? = null

public val IconScope.elvIcon: ElvIcon
  get() = instance ?: ElvIcon().also { instance = it }
