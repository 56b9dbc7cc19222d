/*
 * Parcelable result of a basket save, pairing the transaction id with its payment url.
 */
package basket

import android.os.Parcelable
import app.data2.UrlString
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasketSave(
    private val basketTransactionId: String,
    val paymentUrlString: UrlString,
) : Parcelable
