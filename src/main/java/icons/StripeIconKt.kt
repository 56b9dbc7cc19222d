/*
 * Keeps a single `StripeIcon` in a nullable top-level variable, creating it on first use.
 */
package icons

import app.icons.core.IconScope

private var instance: StripeIcon? = null

/** Lazily created, shared [StripeIcon]. */
fun IconScope.stripeIcon(): StripeIcon = instance ?: StripeIcon().also { instance = it }
