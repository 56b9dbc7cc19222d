/*
 * Checks a consent list against the supported integrations and throws ConsentError on the first
 * rule it breaks, returning normally when every rule passes.
 */
package consent

import com.teldevo.sdk.model.facade.consent.ConsentError

class ConsentListValidatorImpl : ConsentListValidator {

    override fun validate(
        supportedIntegration: List<ConsentIntegration>,
        consentList: ConsentList
    ) {
        // Sizes must match and every item must belong to a supported integration.
        if (consentList.items.size != supportedIntegration.size ||
            !consentList.items.map { supportedIntegration.contains(it.integration) }.all { it }
        ) {
            // With two supported integrations and a single item, the sizes 2 and 1 differ, so this
            // throws before membership matters.
            throw ConsentError(
                StorageError.invalidContext(),
                "Consent items should fully match supported integrations from ConsentConfig"
            )
        }
        // Every item must carry GRANTED or DENIED; any UNDEFINED item fails here.
        if (!consentList.items.map { it.status != ConsentStatus.UNDEFINED }.all { it }) {
            throw ConsentError(
                StorageError.invalidContext(),
                "Consent items with undefined status are not allowed."
            )
        }
        if (!consentList.items.map { it.timestampInMs != null }.all { it }) {
            throw ConsentError(
                StorageError.invalidContext(),
                "Consent items with nullable timestamp are not allowed."
            )
        }
        // Editable items always pass; a read-only item passes only when status equals
        // defaultStatus, so read-only DENIED with default GRANTED fails.
        if (
            !consentList.items.map { !it.isReadOnly || (it.status == it.defaultStatus) }.all { it }
        ) {
            throw ConsentError(
                StorageError.invalidContext(),
                "Read-only consent items must have the default status."
            )
        }
    }
}
