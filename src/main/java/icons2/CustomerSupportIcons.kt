package icons2

import app.icons.core.IconScope

// Created on first access and reused afterwards.
private var cachedCustomerSupportIcon: CustomerSupportIcon? = null
/**
 * The receiver is never used, so every IconScope value gets this same instance.
 */
internal val IconScope.customerSupportIcon: CustomerSupportIcon
    get() = cachedCustomerSupportIcon ?: CustomerSupportIcon().also {
        cachedCustomerSupportIcon = it
    }
