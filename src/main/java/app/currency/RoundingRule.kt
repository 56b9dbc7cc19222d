/*
 * Rounding rule with shared UP and DOWN instances that CurrencyFormatter recognises.
 */
package app.currency

import kotlinx.parcelize.Parcelize

@Parcelize
class RoundingRule(
    private val value: Int
) : Rule() {
    companion object {
        val UP = RoundingRule(1)
        val DOWN = RoundingRule(2)
    }
}
