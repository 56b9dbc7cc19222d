package com.teldevo.feature.rewards.invite.qr

import activityroute.ActivityRoute
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.base2.BaseFragmentRoute
import fragmentroute.restoreFromSavedState
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

class QrScreenKey(
    override val args: Args,
) : BaseFragmentRoute() {
    override val fragmentClass: KClass<QrFragment> = QrFragment::class

    /**
     * Always throws, so this screen can only open as a fragment route inside MainActivity.
     */
    override fun toActivityRoute(): ActivityRoute =
        throw UnsupportedOperationException("${QrScreenKey::class.java.name} supports only MainActivity!")

    @Parcelize
    data class Args(val url: String) : Parcelable

    @Suppress("UNUSED")
    companion object {
        /**
         * Reads back the Args that the route stored in the saved state handle.
         */
        fun createArgs(savedStateHandle: SavedStateHandle): Args = restoreFromSavedState(savedStateHandle)
    }
}
