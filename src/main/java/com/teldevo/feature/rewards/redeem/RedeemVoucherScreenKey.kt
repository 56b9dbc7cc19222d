package com.teldevo.feature.rewards.redeem

import activityroute.ActivityRoute
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.base2.BaseFragmentRoute
import fragmentroute.restoreFromSavedState
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

class RedeemVoucherScreenKey(
    override val args: Args,
) : BaseFragmentRoute() {
    override val fragmentClass: KClass<RedeemVoucherFragment> = RedeemVoucherFragment::class

    /**
     * Always throws, so redeeming can only open as a fragment route inside MainActivity.
     */
    override fun toActivityRoute(): ActivityRoute =
        throw UnsupportedOperationException("${RedeemVoucherScreenKey::class.java.name} supports only MainActivity!")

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
