/*
 * Describes what the fortune screen shows: whether it is open, and which one of four variants to
 * render, each carrying display strings that are already resolved.
 */
package com.teldevo.feature.fortune

data class FortuneScreenState(
    val isOpen: Boolean,
    val type: ScreenType,
) {
    sealed class ScreenType {
        /**
         * A Spin can already carry a picked label, because the mapper switches to Success only
         * once showPickedVoucher is also true.
         */
        data class Spin(
            val title: String,
            val description: String,
            val availableVouchers: List<String>,
            val pickedVoucherLabel: String?,
        ) : ScreenType()

        data class Success(
            val title: String,
            val description: String,
            val voucherLabel: String,
            val viewRewardsLabel: String,
            val searchHomesLabel: String,
        ) : ScreenType()

        data class Error(
            val title: String,
            val description: String,
            val searchHomesLabel: String,
        ) : ScreenType()

        data class AlreadyDone(
            val title: String,
            val description: String,
            val viewRewardsLabel: String,
        ) : ScreenType()
    }
}
