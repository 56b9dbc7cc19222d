package app.args

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import search.result.ResultRequest

interface VisibleOfferResultNav : NavResultDestination {
    /** Calls back with the offer result (a VisibleOfferResultArgs) delivered under resultKey to the fragment. */
    fun registerResult(fragment: Fragment, resultKey: ComposeResultKey, callback: (VisibleOfferResultArgs?) -> Unit)

    @Parcelize
    data class VisibleOfferResultArgs(
        val visibleOfferId: String?,
        val resultKey: ComposeResultKey,
    ) : Parcelable

    /**
     * The string value, not the enum name, is what ResultRequest.ResultKey exposes.
     */
    enum class ComposeResultKey(override val value: String) : ResultRequest.ResultKey {
        SERP("compose_map_to_serp_result_key"),
    }
}
