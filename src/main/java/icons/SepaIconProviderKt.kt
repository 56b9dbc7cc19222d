/*
 * Creates one SepaIcon on the first call, caches it, and returns that same object afterward.
 */
package icons

import app.icons.core.IconScope

private var instance: SepaIcon? = null

public fun IconScope.sepaIcon(): SepaIcon = instance ?: SepaIcon().also {
  instance = it
}
