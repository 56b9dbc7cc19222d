package app.elmevia

/**
 * Emitted after loading the order data from the remote.
 * @property orderDetails State of the order including weather, if possible.
 */
public data class OrderDetailsChangedEvent internal constructor(
    val orderDetails: OrderDetailsState
) : OrderDetailsEvent()
