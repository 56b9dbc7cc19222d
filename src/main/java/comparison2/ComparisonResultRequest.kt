/*
 * Describes a fragment result that carries a list of Parcelable items under one of two string
 * keys. The companion register method lets a Fragment receive that result by passing its callback
 * to registerResultListener.
 */
package comparison2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import search.result.ResultRequest
import search.result.registerResultListener

class ComparisonResultRequest(override val resultKey: ResultKey, override val args: Arguments) :
    ResultRequest() {

    @Parcelize
    data class Arguments(val list: List<Parcelable>) : Parcelable

    enum class ResultKey(override val value: String) : ResultRequest.ResultKey {
        SERP("comparison_to_serp_result_key"),
        WISHLIST("comparison_to_wishlist_result_key")
    }

    companion object {
        fun register(owner: Fragment, resultKey: ResultKey, callback: (Arguments) -> Unit) {
            registerResultListener(owner, resultKey, callback)
        }
    }
}
