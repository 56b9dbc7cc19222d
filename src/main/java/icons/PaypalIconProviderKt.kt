/*
 * Creates one PaypalIcon on the first call, caches it, and returns that same object afterward.
 */
package icons

import app.icons.core.IconScope

private var instance: PaypalIcon? = null

public fun IconScope.paypalIcon(): PaypalIcon = instance ?: PaypalIcon().also {
  instance = it
}
