/*
 * Describes navigation to the info sheet: the fragment to host, plus the parcelable title and
 * content it needs, which the view model reads back from saved state.
 */
package com.teldevo.ui.screens.details.infosheet

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.base2.FragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import app.data2.Paragraph
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

class InfoSheetRoute(
    override val argument: Args,
) : FragmentRoute() {
    override val fragmentClass: KClass<out Fragment> = InfoSheetFragment::class
    /**
     * Throws whenever it is read, so this route cannot be started through an intent.
     */
    override val intentFactory: IntentFactory
        get() = throw UnsupportedOperationException("${InfoSheetRoute::class.java.name} supports only MainActivity!")

    @Parcelize
    data class Args(
        val title: String?,
        val content: Paragraph
    ) : Parcelable

    companion object {
        /**
         * The as cast throws if the restored argument is not an Args.
         */
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): Args = restoreFromSavedState(savedStateHandle) as Args
    }
}
