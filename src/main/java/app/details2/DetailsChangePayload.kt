/*
 * Holds a mutable list of change kinds that a diff pass fills in. Duplicates are kept, and an
 * empty list means no specific part was flagged.
 */
package app.details2

data class DetailsChangePayload(
    val payloadTypes: MutableList<DetailsChangePayloadType>
) {
    fun addPayloadType(detailsChangePayloadType: DetailsChangePayloadType) {
        payloadTypes.add(detailsChangePayloadType)
    }

    fun containsPayloadType(detailsChangePayloadType: DetailsChangePayloadType): Boolean {
        return payloadTypes.contains(detailsChangePayloadType)
    }

    fun isEmpty(): Boolean {
        return payloadTypes.isEmpty()
    }
}
