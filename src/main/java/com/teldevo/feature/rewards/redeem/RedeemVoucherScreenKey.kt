/*
 * Route for the voucher redeem screen. Its argument carries the voucher code, and the view model
 * restores that argument from its SavedStateHandle through createArgs.
 */
package com.teldevo.feature.rewards.redeem

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

class RedeemVoucherScreenKey(
    override val argument: Args,
) : BaseFragmentRoute() {
    override val fragmentClass: KClass<RedeemVoucherFragment> = RedeemVoucherFragment::class

    /**
     * Launching this screen through an intent always throws, because only MainActivity can host
     * it.
     */
    override val intentFactory: IntentFactory
        get() = throw UnsupportedOperationException("${RedeemVoucherScreenKey::class.java.name} supports only MainActivity!")

    /**
     * A null code marks a custom voucher: initialState then starts with an empty code and sets
     * isCustomVoucher, which makes the code field editable.
     */
    @Parcelize
    data class Args(
        val voucherCode: String?,
    ) : Parcelable

    @Suppress("UNUSED")
    companion object {
        fun createArgs(savedStateHandle: SavedStateHandle): Args =
            restoreFromSavedState(savedStateHandle)
    }
}
