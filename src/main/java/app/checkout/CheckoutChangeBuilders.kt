package app.checkout

/**
 * Builds a change with a [CheckoutBuilder], e.g. `CheckoutChange.build { fieldValue(name, value) }`.
 */
public fun CheckoutChange.Companion.build(block: CheckoutBuilder.() -> Unit): CheckoutChange =
    CheckoutBuilder().apply(block).build()
