/*
 * Route for the QR invite screen. It carries the invite URL as parcelable arguments, which
 * QrViewModel reads back from its SavedStateHandle through createArgs.
 */
package com.teldevo.feature.rewards.invite.qr

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

class QrScreenKey(
    override val argument: Args,
) : BaseFragmentRoute() {
    override val fragmentClass: KClass<QrFragment> = QrFragment::class

    /**
     * Launching this screen through an intent always throws, because only MainActivity can host
     * it.
     */
    override val intentFactory: IntentFactory
        get() = throw UnsupportedOperationException("${QrScreenKey::class.java.name} supports only MainActivity!")

    @Parcelize
    data class Args(val url: String) : Parcelable

    @Suppress("UNUSED")
    companion object {
        /**
         * Rebuilds Args from the saved state handle; QrViewModel calls this once, when it is
         * constructed.
         */
        fun createArgs(savedStateHandle: SavedStateHandle): Args = restoreFromSavedState(savedStateHandle)
    }
}
