/*
 * Declares how a fragment listens for a location result, and the Parcelable payload and keys that
 * result is delivered under.
 */
package app.args

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.search.SearchParams
import kotlinx.parcelize.Parcelize
import search.result.ResultRequest

interface LocationResultNav : NavResultDestination {
    /** Calls back with the location result (a LocationResultArgs) delivered under resultKey to the fragment. */
    fun setResultListener(fragment: Fragment, resultKey: ResultRequest.ResultKey, callback: (LocationResultArgs) -> Unit)

    /**
     * isSearchParamsComplete is the only field with a default (false), so callers must supply
     * every other field.
     */
    @Parcelize
    data class LocationResultArgs(
        val location: String,
        val searchParams: SearchParams,
        val isSearchParamsComplete: Boolean = false,
        val searchOrigin: SearchOrigin,
        val resultKey: LocationResultKey,
    ) : Parcelable

    /**
     * Each constant supplies its own string value, which lets a listener tell NEW_SEARCH, UPDATE
     * and UPDATE_MAP results apart.
     */
    enum class LocationResultKey(override val value: String) : ResultRequest.ResultKey {
        NEW_SEARCH("location_result_new_search"),
        UPDATE("location_update_result_serp"),
        UPDATE_MAP("location_update_result_map"),
    }
}
