package app.checkout

/**
 * A follow-up change, built by [builder] when the change is built, that runs after this change.
 */
internal data class CheckoutChangeChained(
    val builder: (CheckoutBuilder) -> Unit
) : CheckoutChangeType()
