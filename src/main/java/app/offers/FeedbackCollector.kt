/*
 * Passes each search-list event from the view model's facade back into the view model. A section
 * change becomes a feedback signal, and a whole-list change replaces the list held in the view
 * model's state. SearchListViewModel installs this collector on the facade's state when it is
 * created.
 */
package app.offers

import app.searchlist.SearchListChanged
import app.searchlist.SearchListUtils
import app.searchlist.SectionChanged
import app.search.list.isFullyCompleted
import com.teldevo.shared.common.search.SearchFeedFeedback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FeedbackCollector(
    private val viewModel: SearchListViewModel,
) : FlowCollector<SearchListUtils> {
    override suspend fun emit(value: SearchListUtils) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: SearchListUtils) {
        when (event) {
            is SectionChanged -> {
                val section = event.section
                // The feedback flow buffers one value and drops the oldest, so this emit does not
                // hold up the collection of later events.
                viewModel.feedbackFlow.emit(
                    if (section.status.isFullyCompleted) {
                        SearchFeedFeedback.ENDED_LIVE_SEARCH
                    } else {
                        SearchFeedFeedback.RECEIVED_LIVE_SEARCH_RESULT
                    }
                )
            }
            is SearchListChanged -> {
                viewModel.stateFlow.update { it.copy(searchList = event.searchList) }
            }
        }
    }
}
