package di.payment

/**
 * Display-ready state of the payment error sheet: the localized message and whether the sheet is
 * shown.
 */
data class PaymentErrorSheetScreenState(
    val errorMessage: String,
    val isOpen: Boolean,
)
