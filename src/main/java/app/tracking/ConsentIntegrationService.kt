/*
 * Pairs a ConsentCategory with whether consent for it is granted.
 */
package app.tracking

data class ConsentIntegrationService(
    val service: ConsentCategory,
    val isGranted: Boolean
)
