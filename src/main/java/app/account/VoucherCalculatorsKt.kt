/*
 * Computes the discount. Range ignores amount and takes its first band's value, or 0.0.
 */
package app.account

fun VoucherCalculator.calculateAmount(amount: Double): Double = when (this) {
    is VoucherCalculator.Fixed -> value
    is VoucherCalculator.Percent -> value * amount / 100
    is VoucherCalculator.Range -> values.firstOrNull()?.value ?: 0.0
}
