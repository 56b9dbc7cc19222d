package consent

/**
 * Where the consent list is stored.
 */
interface ConsentListRepository {
    suspend fun loadConsents(): ConsentList

    suspend fun saveConsents(consentList: ConsentList)
}
