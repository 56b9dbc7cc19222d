/*
 * Lazily creates one EpsIcon on first access, then returns that cached instance.
 */
package icons

import app.icons.core.IconScope

private var instance: EpsIcon? = null

public val IconScope.paymentIcon: EpsIcon
  get() = instance ?: EpsIcon().also { instance = it }
