/*
 * Supplies default consent items for a fixed set of integrations, each tagged with its group. It
 * works out each group's default status from whether the session is from the EU. The EU flag is
 * read from the environment on every call, so the results follow the current session state.
 */
package consent

import app.environment2.SessionEnvironmentProvider

class DefaultConsentDefaultValuesProvider(
    private val environmentHandle: SessionEnvironmentProvider
) : ConsentDefaultValuesProvider {
    /**
     * mapOf keeps insertion order, so allConsents returns items in this order, with necessary
     * services first.
     */
    private val defaultValues = mapOf(
        ConsentIntegration.ALL_NECESSARY_SERVICES to ConsentGroup.NECESSARY,
        ConsentIntegration.GOOGLE_ADS to ConsentGroup.MARKETING,
        ConsentIntegration.META_ADS to ConsentGroup.MARKETING,
        ConsentIntegration.APPLE_ADS to ConsentGroup.MARKETING,
        ConsentIntegration.CRITEO_ADS to ConsentGroup.MARKETING,
        ConsentIntegration.MICROSOFT_ADS to ConsentGroup.MARKETING,
        ConsentIntegration.TIKTOK_ADS to ConsentGroup.MARKETING,
        ConsentIntegration.X_ADS to ConsentGroup.MARKETING,
        ConsentIntegration.RELIZ_ADS to ConsentGroup.MARKETING,
        ConsentIntegration.REMERGE_ADS to ConsentGroup.MARKETING
    )

    private val isEuUser: Boolean
        get() = environmentHandle.state.isFromEu

    private fun ConsentGroup.isNecessary(): Boolean {
        return this == ConsentGroup.NECESSARY
    }

    // Necessary services are always granted; everything else is denied by default for EU users.
    override fun stateFor(group: ConsentGroup): ConsentStatus {
        // Non-EU users get GRANTED for every group.
        return when (group) {
            ConsentGroup.NECESSARY -> ConsentStatus.GRANTED
            else -> when {
                isEuUser -> ConsentStatus.DENIED
                else -> ConsentStatus.GRANTED
            }
        }
    }

    override fun allConsents(): List<ConsentItem> {
        // Only necessary-group items are marked read-only.
        return defaultValues.map {
            // Status starts UNDEFINED with no timestamp; defaultStatus holds the group and
            // region fallback.
            ConsentItem(
                integration = it.key,
                group = it.value,
                status = ConsentStatus.UNDEFINED,
                defaultStatus = stateFor(it.value),
                isReadOnly = it.value.isNecessary(),
                timestampInMs = null
            )
        }
    }
}
