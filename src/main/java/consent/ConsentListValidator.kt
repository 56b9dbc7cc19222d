package consent

/**
 * Throws a ConsentError when the list can't be stored for the supported integrations.
 */
interface ConsentListValidator {
    fun validate(supportedIntegration: List<ConsentIntegration>, consentList: ConsentList)
}
