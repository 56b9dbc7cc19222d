/*
 * A Parcelable line in a cost breakdown. itemType selects how text and the optional price and
 * description are shown.
 */
package costs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CostItem(val itemType: ItemType, val text: String, val price: String? = null,
    val description: String? = null) : Parcelable {

    public enum class ItemType {
        TEXT, TEXT_WITH_PRICE, TEXT_WITH_CHECKBOX, HEADER_TOTAL_PRICE, HEADER, PAID_HEADER,
        PAID_TEXT_WITH_PRICE, SUB_HEADER, TOTAL_PRICE, CANCELLATION
    }
}
