package app.checkout.state

import app.search.list.SearchListSection

class ResolveSectionState(
    private val section: SearchListSection
) : SyncAction {

    override suspend fun run(repository: SyncRepository) {
        val status = repository.refresh(section)
        // The refresh result picks what SectionSearchLoader gets: state when true, config
        // otherwise.
        val state = if (status) {
            repository.state
        } else {
            repository.config
        }

        repository.execute(SectionSearchLoader(section, state))
    }
}
