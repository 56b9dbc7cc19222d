/*
 * Rule setting the minimum fraction digits; CurrencyFormatter reads the first one, default 0.
 */
package app.currency

import kotlinx.parcelize.Parcelize

@Parcelize
class MinimumFractionDigits(val value: Int) : Rule()
