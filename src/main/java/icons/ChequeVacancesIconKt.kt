/*
 * Creates one ChequeVacancesIcon the first time this IconScope property is read, then keeps
 * returning that same object.
 */
package icons

import app.icons.core.IconScope

private var instance: ChequeVacancesIcon? = null

/**
 * The 'ChequeVacances' icon.
 */
public val IconScope.ChequeVacances: ChequeVacancesIcon
    get() {
        if (instance != null) {
            return instance!!
        }
        instance = ChequeVacancesIcon()
        return instance!!
    }
