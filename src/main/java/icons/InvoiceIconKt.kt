/*
 * Creates one shared InvoiceIcon on first access, then reuses it.
 */
package icons

import app.icons.core.IconScope

private var instance: InvoiceIcon? = null

val IconScope.getInvoiceIcon: InvoiceIcon get() {
    return instance ?: InvoiceIcon().also { instance = it }
}
