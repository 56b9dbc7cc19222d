/*
 * Drives one search list section through its alternative-data step. A section already marked
 * completed finishes at once; one the repository reports as alternative is marked completed. Any
 * other section has alternative results fetched and saved as new sections, then is itself marked
 * completed. Every path ends in FlowCompletionAction, or in ErrorState if the fetch path throws.
 */
package app.checkout.state

import app.data2.UuidGenerator
import app.search.list.SearchListSection
import app.search.list.SearchListSectionStatus

class LoadSectionState(
    private val section: SearchListSection
) : SyncAction {
    override suspend fun run(repository: SyncRepository) {
        if (section.status.alternativeDataCompleted) {
            repository.execute(FlowCompletionAction())
        } else {
            val status = repository.isAlternative(section)
            if (status) {
                repository.saveSection(
                    section.copy(
                        status = section.status.copy(alternativeDataCompleted = true)
                    ),
                    true
                )

                repository.execute(FlowCompletionAction())
            } else {
                // Anything thrown in this block, including the final execute, routes to
                // ErrorState; the section is marked completed only after the alternatives are
                // saved.
                try {
                    val api = repository.alternativeData
                    val results = api.search(section.searchParameters, repository.sessionEnvironment.session)
                    // Each result becomes a new section with a freshly generated id, the result's
                    // own search parameters and an all-false status.
                    val sections = results.map {
                        SearchListSection(
                            UuidGenerator.generate(),
                            it.searchParameters,
                            SearchListSectionStatus(false, false, false),
                            null,
                            it
                        )
                    }

                    repository.saveAlternatives(sections, false)

                    repository.saveSection(
                        section.copy(
                            status = section.status.copy(alternativeDataCompleted = true)
                        ),
                        true
                    )

                    repository.execute(FlowCompletionAction())
                } catch (error: Throwable) {
                    repository.execute(ErrorState(error))
                }
            }

        }
    }
}
