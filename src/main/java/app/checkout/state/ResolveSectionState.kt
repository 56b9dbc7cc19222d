package app.checkout.state

import app.search.list.SearchListSection

class ResolveSectionState(
    private val section: SearchListSection
) : SyncAction {

    override suspend fun run(repository: SyncRepository) {
        val status = repository.isAlternative(section)
        // The refresh result picks what SectionSearchLoader gets: alternativeSearch when true, mainSearch
        // otherwise.
        val state = if (status) {
            repository.alternativeSearch
        } else {
            repository.mainSearch
        }

        repository.execute(SectionSearchLoader(section, state))
    }
}
