/*
 * Writes the search params of the first card, together with the DetailsState, into a Bundle, and
 * later reads them back into a view model. Both directions look only at position 0 of the details
 * list and return early when that list is empty. Restoring therefore has an effect only once the
 * list has been filled again.
 */
package app.details2

import android.os.Bundle
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.ui.screens.details.DetailsBaseViewModel
import com.teldevo.ui.screens.details.DetailsBaseViewModel.DetailsState

/**
 * Utility that encapsulates saving and restoring details ViewModel state to and from a bundle.
 */
internal class DetailsStateHelper {

    private fun getSearchParams(bundle: Bundle): SearchParams? =
        bundle.getParcelable(KEY_ITEM_SEARCH_PARAMS)

    /**
     * Reapplies the state only when both a details card at position 0 and saved search params
     * exist, and skips it otherwise.
     */
    fun restoreState(savedInstanceState: Bundle, viewModel: DetailsBaseViewModel) {
        if (viewModel.detailsListManager.isEmpty) {
            return
        }
        val card = viewModel.detailsListManager.getCardAt(0)
        val searchParams = getSearchParams(savedInstanceState)
        if (card != null && searchParams != null) {
            viewModel.restoreOfferState(card, searchParams)
            savedInstanceState.getParcelable<DetailsState>(KEY_VM_STATE)?.also {
                viewModel.state.value = it
            }
        }
    }

    fun saveState(outState: Bundle, detailsListManager: DetailsListManager, state: DetailsState) {
        if (detailsListManager.isEmpty) {
            return
        }
        // If position 0 is not a DetailsItem, no search params are written, and restoreState will
        // then also skip KEY_VM_STATE.
        val card = detailsListManager.getCardAt(0)
        card?.also {
            outState.putParcelable(KEY_ITEM_SEARCH_PARAMS, it.offerSearchParams)
        }
        outState.putParcelable(KEY_VM_STATE, state)
    }

    companion object {
        private const val KEY_VM_STATE = "key_vm_state"
        private const val KEY_ITEM_SEARCH_PARAMS = "item_search_params"
    }
}
