package consent

/**
 * Emitted by a ConsentManager each time its state changes.
 */
data class ConsentStateEvent(val state: ConsentState)
