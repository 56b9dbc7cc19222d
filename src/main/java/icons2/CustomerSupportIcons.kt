package icons2

import jd.IconCatalog

// Created on first access and reused afterwards.
private var cachedCustomerSupportIcon: CustomerSupportIcon? = null
/**
 * The receiver is never used, so every IconCatalog value gets this same instance.
 */
internal val IconCatalog.customerSupportIcon: CustomerSupportIcon
    get() = cachedCustomerSupportIcon ?: CustomerSupportIcon().also {
        cachedCustomerSupportIcon = it
    }
