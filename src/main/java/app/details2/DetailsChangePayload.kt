package app.details2

/**
 * Types are appended without de-duplication. An empty list means no tracked part changed.
 */
data class DetailsChangePayload(
    val payloadTypes: MutableList<CookiesKt>
) {
    fun addPayloadType(detailsChangePayloadType: CookiesKt) {
        payloadTypes.add(detailsChangePayloadType)
    }

    fun containsPayloadType(detailsChangePayloadType: CookiesKt): Boolean {
        return payloadTypes.contains(detailsChangePayloadType)
    }

    fun isEmpty(): Boolean {
        return payloadTypes.isEmpty()
    }
}
