package consent

/**
 * The default consents: the status of each group and the list of every known integration.
 */
interface ConsentDefaultValuesProvider {
    fun stateFor(group: ConsentGroup): ConsentStatus

    fun allConsents(): List<ConsentItem>
}
