package com.teldevo.feature.rewards.vouchers

// Voucher rows share a single, unspecified content type
internal object NullItemKeyFunction : (Any?) -> Nothing? {
    /**
     * Ignores its argument and always returns null, so every voucher yields the same value.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
