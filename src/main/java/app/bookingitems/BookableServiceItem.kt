/*
 * Wraps a BookableService in mutable selection state (current amount and chosen option index) for
 * a booking list. The amount and its default both start from the service's amount, so the item can
 * tell whether the user changed it. getKind picks how the item is shown from its parent link, max
 * amount, amount and options. increment and decrement stay within 0 and the max amount. getKey
 * yields a key only once a choice departs from the default.
 */
package app.bookingitems

import android.os.Parcelable
import app.bookingitems.BookableServiceItem.ItemKind.ADD
import app.bookingitems.BookableServiceItem.ItemKind.OPTIONAL
import app.bookingitems.BookableServiceItem.ItemKind.OPTIONS
import app.bookingitems.BookableServiceItem.ItemKind.OPTIONS_ELEMENT
import app.bookingitems.BookableServiceItem.ItemKind.PLUS_MINUS
import app.bookingitems.BookableServiceItem.ItemKind.UNKNOWN
import com.teldevo.shared.common.model.price.BookableService
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Amount and optionIndex are constructor properties, so equality, hashing, copy and parcelling all
 * include the current selection.
 */
@Parcelize
data class BookableServiceItem(
    val item: BookableService,
    val id: String = item.id ?: UUID.randomUUID().toString(),
    private var amount: Int? = item.amount,
    private val defaultAmount: Int? = item.amount,
    var optionIndex: Int? = null,
    val parentId: String? = null,
    val parentLabel: String? = null
) : Parcelable {

    // Key made of the id and either the selected option's id or an amount that differs from the default
    fun getKey(): String? {
        // A chosen option takes priority over an amount change: id "a" with option "x" gives
        // "a-x", amount 3 against default 1 gives "a-3", and an unchanged item gives null.
        val selectedOptionId = optionIndex?.let { getOptions()[it].id }
        val updatedAmount = if (amount != defaultAmount) amount else null

        val elementId = selectedOptionId ?: updatedAmount
        return if (elementId != null) {
            "$id-$elementId"
        } else {
            null
        }
    }

    /**
     * A null amount counts as inactive, the same as zero.
     */
    fun isActive() = (amount ?: 0) > 0
    fun getActionName(): String = item.actionName.orEmpty()
    fun getLabel(): String = item.label.orEmpty()
    fun getOptions(): List<BookableService> = item.options?.toList() ?: emptyList()
    fun getDetailsLink() = item.detailsLink
    fun getDescription() = item.description

    fun getPriceText(): String? {
        val price = item.price
        return when {
            // Price "10" with unit "night" gives "10 (night)". With no unit it gives "10 " with a
            // trailing space. A null or blank price gives null.
            price.isNullOrBlank().not() -> price + " " + (item.unit?.let { "($it)" } ?: "")
            else -> null
        }
    }

    fun getAmountText() = this.amount?.toString() ?: ""

    fun setSelected(checked: Boolean) {
        this.amount = if (checked) 1 else 0
    }

    fun selectOptionById(optionId: String) {
        // An id that matches no option leaves optionIndex unchanged.
        getOptions().withIndex().firstOrNull { it.value.id == optionId }?.let { this.optionIndex = it.index }
    }

    fun setAmount(amount: Int?) {
        this.amount = amount
    }

    fun setOptionIndex(index: Int) {
        // Only the upper bound is checked here.
        if (index < getOptions().size) {
            this.optionIndex = index
        }
    }

    fun increment() {
        if (canIncrement()) {
            amount = amount!! + 1
        }
    }

    /**
     * With no max amount, 999 is the ceiling.
     */
    private fun maxAmountOrDefault() = item.maxAmount ?: 999

    /**
     * A null amount can never be stepped, so the !! in increment and decrement is reached only
     * after this null check.
     */
    fun canIncrement() = amount != null && amount!! < maxAmountOrDefault()

    fun decrement() {
        if (canDecrement()) {
            amount = amount!! - 1
        }
    }

    fun canDecrement() = amount != null && amount!! > 0

    fun getKind(): ItemKind {
        return when {
            this.parentId != null -> OPTIONS_ELEMENT
            // Checks run in order: a child of an options item wins first, and a max of 1 makes a
            // counted item a single add toggle rather than plus/minus.
            maxAmountOrDefault() == 1 && amount != null && getOptions().isEmpty() -> ADD
            amount != null && getOptions().isEmpty() -> PLUS_MINUS
            amount == null && getOptions().isEmpty() -> OPTIONAL
            getOptions().isNotEmpty() -> OPTIONS
            else -> UNKNOWN
        }
    }

    enum class ItemKind {
        ADD, PLUS_MINUS, OPTIONAL, OPTIONS, OPTIONS_ELEMENT, UNKNOWN
    }
}
