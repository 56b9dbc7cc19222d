/*
 * Route that opens ComparisonFragment with a Parcelable ComparisonState. That state holds the
 * items to compare, the result key to answer on, and an optional shared-data id and label.
 * fromSavedState rebuilds the state from a SavedStateHandle.
 */
package comparison2

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.base2.ActivityOnlyRoute
import app.base2.restoreFromSavedState
import com.teldevo.shared.common.model.SharedDataId
import comparison.ComparisonFragment
import kotlinx.parcelize.Parcelize

class ComparisonViewModel(override val argument: ComparisonState) : ActivityOnlyRoute() {
    override val fragmentClass = ComparisonFragment::class

    @Parcelize
    class ComparisonState(
        val comparisonResultKey: ComparisonResultRequest.ResultKey,
        val comparisonItemList: List<Parcelable>,
        val sharedDataId: SharedDataId? = null,
        val label: String? = null
    ) : Parcelable

    companion object {
        fun fromSavedState(savedStateHandle: SavedStateHandle): ComparisonState =
            restoreFromSavedState(savedStateHandle)
    }
}
