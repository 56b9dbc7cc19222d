/*
 * Persists the consent list to the database and reads it back, mapping enums and booleans to
 * stored strings and numeric codes. Saving replaces all rows inside one transaction. Loading maps
 * each row back, taking the default status from the defaults provider because it is not stored.
 * ModelError passes through both paths unchanged, while any other exception is wrapped in
 * ConsentError with the original as cause.
 */
package consent

import app.database.queries.AppDatabase
import app.database.queries.TblConsentItem
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.facade.consent.ConsentError
import app.time.Clock

class ConsentRepositoryImpl(
    private val consentDefaultValuesProvider: ConsentDefaultValuesProvider,
    private val database: AppDatabase
) : ConsentListRepository {

    /**
     * Any row whose integration, group or status code cannot be mapped makes the whole load fail.
     */
    override suspend fun loadConsents(): ConsentList =
        try {
            ConsentList(
                database.consentItemQueries.getAll().executeAsList().map { it.toConsentItem() }
            )
        } catch (exception: ModelError) {
            throw exception
        } catch (exception: Exception) {
            throw ConsentError(
                StorageError.invalidData(),
                "Failed to save consent items",
                exception
            )
        }

    override suspend fun saveConsents(consentList: ConsentList) =
        try {
            // Deleting and then inserting inside one transaction leaves the table holding exactly
            // this list rather than merging it with older rows.
            database.transaction {
                database.consentItemQueries.deleteAll()
                // An item with a null timestamp is stored with Clock.nowMs() instead, and
                // defaultStatus is not written at all.
                consentList.items.forEach { consentItem ->
                    database.consentItemQueries.insertItem(
                        integration = consentItem.integration.value,
                        consentGroup = consentItem.group.value,
                        status = consentItem.status.toStatusCode(),
                        isReadOnly = consentItem.isReadOnly.toCode(),
                        timestampInMs = consentItem.timestampInMs ?: Clock.nowMs()
                    )
                }
            }
        } catch (exception: ModelError) {
            throw exception
        } catch (exception: Exception) {
            throw ConsentError(
                StorageError.invalidData(),
                "Failed to save consent items",
                exception
            )
        }

    private fun TblConsentItem.toConsentItem(): ConsentItem {
        val consentIntegration = ConsentIntegration.fromValue(integration)
            ?: throw ConsentError(
                StorageError.invalidData(),
                "Unable to map ConsentIntegration type $integration"
            )
        val group = ConsentGroup.fromValue(consentGroup)
            ?: throw ConsentError(
                StorageError.invalidData(),
                "Unable to map ConsentGroup type $consentGroup"
            )
        // defaultStatus comes from consentDefaultValuesProvider for the group, so it reflects what
        // the provider returns now rather than anything that was saved.
        return ConsentItem(
            integration = consentIntegration,
            group = group,
            status = status.toConsentStatus(),
            defaultStatus = consentDefaultValuesProvider.stateFor(group),
            isReadOnly = isReadOnly.toBoolean(),
            timestampInMs = timestampInMs
        )
    }

    /**
     * Only 1 maps to true; 0 or any other stored value reads as false.
     */
    private fun Long.toBoolean(): Boolean = this == 1L

    /**
     * Must mirror toStatusCode below: 0 is granted, 1 denied and 2 undefined, and any other code
     * throws.
     */
    private fun Long.toConsentStatus(): ConsentStatus =
        when (this) {
            0L -> ConsentStatus.GRANTED
            1L -> ConsentStatus.DENIED
            2L -> ConsentStatus.UNDEFINED
            else -> throw ConsentError(
                StorageError.invalidData(),
                "Unable to map ConsentStatus type $this"
            )
        }

    private fun ConsentStatus.toStatusCode(): Long =
        when (this) {
            ConsentStatus.GRANTED -> 0L
            ConsentStatus.DENIED -> 1L
            ConsentStatus.UNDEFINED -> 2L
        }

    private fun Boolean.toCode(): Long = if (this) 1L else 0L
}
