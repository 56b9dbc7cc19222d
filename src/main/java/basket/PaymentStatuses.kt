/*
 * Lists the nine fixed statuses and looks one up by exact, case-sensitive value. Other is never
 * listed, so an unknown string gives null.
 */
package basket

fun PaymentStatus.Companion.getAll(): List<PaymentStatus> = listOf(
    PaymentStatus.Empty,
    PaymentStatus.Waiting,
    PaymentStatus.Paid,
    PaymentStatus.FailedToPay,
    PaymentStatus.Pending,
    PaymentStatus.Cancelled,
    PaymentStatus.ChargeBacked,
    PaymentStatus.Refunded,
    PaymentStatus.PayLater
)

fun PaymentStatus.Companion.findByValue(value: String): PaymentStatus? {
    return getAll().find { it.value == value }
}
