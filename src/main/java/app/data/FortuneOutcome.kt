package app.data

/**
 * Sealed root, so all outcomes live in this module and package.
 */
sealed class FortuneOutcome

/** A new voucher state. */
data class FortuneSuccess(val voucherState: VoucherState) : FortuneOutcome()
