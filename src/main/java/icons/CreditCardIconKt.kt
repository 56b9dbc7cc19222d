/*
 * Caches one CreditCardIcon in a file-private variable, created the first time
 * IconScope.CreditCard is read.
 */
package icons

import app.icons.core.IconScope

private var instance: CreditCardIcon? = null

/**
 * The 'CreditCard' icon.
 */
public val IconScope.CreditCard: CreditCardIcon
    get() {
        if (instance != null) {
            return instance!!
        }
        instance = CreditCardIcon()
        return instance!!
    }
