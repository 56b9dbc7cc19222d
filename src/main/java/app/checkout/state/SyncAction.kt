package app.checkout.state

/**
 * One step of the section flow; it runs against the repository and hands over to the next step
 * through SyncRepository.execute.
 */
interface SyncAction {
    suspend fun run(repository: SyncRepository)
}
