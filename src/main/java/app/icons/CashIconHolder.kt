/*
 * Exposes a CashIcon through IconScope, creating it on first access and storing it in _cash; later
 * reads return that stored instance.
 */
@file:Suppress("ObjectPropertyName", "PrivateObjectPropertyName")

package app.icons

import app.icons.core.IconScope

private var _cash: CashIcon? = null

val IconScope.Cash: CashIcon
    get() {
        val localValue = _cash
        
        if (localValue != null) {
            return localValue
        } else {
            val created = CashIcon()
            
            _cash = created
            
            return created
        }
    }
