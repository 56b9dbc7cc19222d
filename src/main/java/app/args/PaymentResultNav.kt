package app.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface PaymentResultNav : NavArgs {
    /**
     * Both ids are required and have no defaults.
     */
    @Parcelize
    data class Args(
        val offerId: String,
        val orderId: String,
    ) : Parcelable
}
