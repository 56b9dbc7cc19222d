package app.checkout.state

import app.search.list.SearchListSection
import search2.SearchApi

/**
 * Triggers the search for data we need to display in this section.
 *
 * - Runs the search with the section's search parameters
 * - Updates the section store
 * - Hands the section over to [SectionRefresher]
 */
class SectionSearchLoader(
    private val section: SearchListSection,
    private val searchApi: SearchApi,
) : SyncAction {
    override suspend fun run(repository: SyncRepository) {
        // A completed search is not run again, and polling restarts at depth 0.
        if (section.status.searchCompleted) {
            // Continue with polling
            repository.execute(SectionRefresher(section, 0))
            return
        }

        try {
            val search = searchApi.search(
                section.searchParameters,
                repository.sessionEnvironment.session,
            )

            val searchedStatusSection = section.copy(
                status = section.status.copy(
                    searchCompleted = true,
                ),
                search = search,
            )
            // Stored with searchCompleted set before polling starts.
            repository.saveSection(searchedStatusSection, true)

            // Continue with polling
            repository.execute(SectionRefresher(searchedStatusSection, 0))
        } catch (ex: Throwable) {
            // A failed search stores nothing, so searchCompleted stays false.
            repository.execute(ErrorState(ex))
        }
    }
}
