/*
 * Hands its stored throwable to the repository's error handling when run.
 */
package app.checkout.state

class ErrorState(
    private val error: Throwable
) : SyncAction {
    override suspend fun run(repository: SyncRepository) {
        repository.handleError(error)
    }

}
