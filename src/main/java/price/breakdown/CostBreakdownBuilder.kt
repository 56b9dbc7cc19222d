/*
 * Turns a PriceBreakdown into the flat, ordered list of CostItem rows that a price breakdown list
 * shows. Every add helper appends to one shared mutable list, so the order of the calls inside
 * buildItems is the order of the rows. Boolean switches, set through the chaining methods before
 * buildItems, decide whether the paid, included-services, deposits and fees-on-arrival sections
 * are emitted. Rows whose label or text is null or blank are skipped, while a section header
 * depends only on whether its source list is non-empty.
 */
package price.breakdown

import android.content.Context
import app.booking.PriceBreakdown
import app.resources.StringResourceIds
import com.teldevo.shared.common.model.price.CancellationInfo
import com.teldevo.shared.common.model.price.PaymentInstallments
import com.teldevo.shared.common.model.price.PriceDetails
import com.teldevo.shared.common.model.price.PriceInfo
import costs.CostItem
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * The source's properties are read again on every buildItems call, so the result reflects their
 * values at that moment.
 */
class CostBreakdownBuilder(private val costItemConverterSource: PriceBreakdown) {

    companion object {
        /**
         * Wraps the details in PriceDetailsSource so callers holding PriceDetails need not build
         * the adapter themselves; all switches keep their defaults.
         */
        fun fromPriceDetails(priceDetails: PriceDetails): CostBreakdownBuilder {
            return CostBreakdownBuilder(PriceDetailsSource(priceDetails))
        }
    }

    /**
     * buildItems clears this list and returns this same instance, so a later buildItems call
     * empties and refills a collection a caller may still hold.
     */
    private val items = mutableListOf<CostItem>()
    private var includedServicesEnabled = true
    private var depositsEnabled = true
    private var feesOnArrivalEnabled = true
    /**
     * This is the only switch that starts off: installment rows appear only after
     * enablePaidSection, while the other three sections are on unless disabled.
     */
    private var paidSectionEnabled = false

    private fun addCancellationItem(info: CancellationInfo?) {
        info?.let {
            // Uses the medium localized date style in the device's default locale, created on each
            // call so the current locale is used.
            val df = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault())
            // The row text is the formatted cancellationUntil date, or an empty string when there
            // is no date; the details go in as the description.
            items.add(
                CostItem(
                    CostItem.ItemType.CANCELLATION,
                    it.cancellationUntil?.let { date -> df.format(date) } ?: "", description = it.details
                )
            )
        }
    }

    private fun addDepositItems(context: Context, deposits: List<PriceInfo>?, includedDeposits: List<PriceInfo>?) {
        // One header covers both deposit lists and is added when either has entries, e.g. deposits
        // null and includedDeposits with two entries still yields the header.
        if (!deposits.isNullOrEmpty() || !includedDeposits.isNullOrEmpty()) {
            val headerString = context.getString(StringResourceIds.app_cost_breakdown_refundable_deposit)
            items.add(CostItem(CostItem.ItemType.HEADER, headerString))
        }

        // The sub-header depends on the list being non-empty, not on its texts, so a list whose
        // entries all have blank text still gets a sub-header with no rows under it.
        if (!deposits.isNullOrEmpty()) {
            val subHeaderString = context.getString(StringResourceIds.app_details_refundable_deposit_note)
            items.add(CostItem(CostItem.ItemType.SUB_HEADER, subHeaderString))
            deposits
                .forEach { (details, text, price) ->
                    if (!text.isNullOrBlank()) {
                        items.add(
                            CostItem(
                                CostItem.ItemType.TEXT_WITH_PRICE,
                                text,
                                price,
                                description = details
                            )
                        )
                    }
                }
        }

        // Deposits paid online follow the same pattern; e.g. empty deposits and two included
        // deposits with text give HEADER, SUB_HEADER, then two TEXT_WITH_PRICE rows.
        if (!includedDeposits.isNullOrEmpty()) {
            val subtitleOnline = context.getString(StringResourceIds.app_details_refundable_deposit_online_note)
            items.add(CostItem(CostItem.ItemType.SUB_HEADER, subtitleOnline))
            includedDeposits
                .forEach { (details, text, price) ->
                    if (!text.isNullOrBlank()) {
                        items.add(
                            CostItem(
                                CostItem.ItemType.TEXT_WITH_PRICE,
                                text,
                                price,
                                description = details
                            )
                        )
                    }
                }
        }
    }

    private fun addTotalPriceItems(totalPrices: List<PriceInfo>?) {
        // Each non-blank text gets a "+ " prefix, so text Cleaning becomes "+ Cleaning"; a null
        // list adds nothing, and no header is written for these rows.
        totalPrices?.forEach { (details, text, price) ->
            if (!text.isNullOrBlank()) {
                items.add(CostItem(
                    CostItem.ItemType.TOTAL_PRICE,
                    "+ $text",
                    price,
                    description = details
                ))
            }
        }
    }

    /**
     * The parameter shadows the field, hence this.items for the output list and the bare items for
     * the input.
     */
    private fun addIncludedInTotalItems(context: Context, items: List<PriceInfo>?) {
        if (!items.isNullOrEmpty()) {
            val includedInTotalString = context.getString(StringResourceIds.app_cost_breakdown_included_in_total)
            this.items.add(CostItem(CostItem.ItemType.HEADER, includedInTotalString))
            items.forEach { (details, text) ->
                if (!text.isNullOrBlank()) {
                    // Checkbox rows carry no price; details is passed positionally as the
                    // description.
                    this.items.add(CostItem(CostItem.ItemType.TEXT_WITH_CHECKBOX, text, null, details))
                }
            }
        }
    }

    private fun addPaymentInstallmentItems(installments: PaymentInstallments?) {
        // Each of the three installments is added only when it exists and its label is non-blank;
        // payNow becomes the paid header and the other two become paid price rows.
        if (installments == null) return
        if (!installments.payNow?.label.isNullOrBlank()) {
            // The !! calls follow an isNullOrBlank check on the same chain, which passed only if
            // payNow and its label were non-null.
            items.add(
                CostItem(
                    CostItem.ItemType.PAID_HEADER,
                    installments.payNow!!.label!!,
                    installments.payNow!!.price,
                    installments.payNow!!.description
                )
            )
        }
        if (!installments.payLater?.label.isNullOrBlank()) {
            items.add(
                CostItem(
                    CostItem.ItemType.PAID_TEXT_WITH_PRICE,
                    installments.payLater!!.label!!,
                    installments.payLater!!.price,
                    installments.payLater!!.description
                )
            )
        }
        if (!installments.payAtProperty?.label.isNullOrBlank()) {
            items.add(
                CostItem(
                    CostItem.ItemType.PAID_TEXT_WITH_PRICE,
                    installments.payAtProperty!!.label!!,
                    installments.payAtProperty!!.price,
                    installments.payAtProperty!!.description
                )
            )
        }
    }

    private fun addPriceItems(
        price: PriceInfo?,
        includedFees: List<PriceInfo>?,
        bookedServices: List<PriceInfo>?,
        paymentFee: PriceInfo?,
        pricesOnArrival: List<PriceInfo>?,
        serviceFees: List<PriceInfo>
    ) {
        // A missing price or a blank label drops only the main price row; the later rows are still
        // added.
        if (!price?.label.isNullOrBlank()) {
            items.add(
                CostItem(
                    CostItem.ItemType.TEXT_WITH_PRICE,
                    price!!.label!!,
                    price.price,
                    price.description
                )
            )
        }

        // Included fees, booked services, payment fee, fees on arrival and service fees all render
        // as plain TEXT_WITH_PRICE rows, in that order after the main price.
        includedFees?.forEach { (details, text, itemPrice) ->
            if (!text.isNullOrBlank()) {
                items.add(CostItem(CostItem.ItemType.TEXT_WITH_PRICE, text, itemPrice, description = details))
            }
        }

        bookedServices?.forEach { (details, text, itemPrice) ->
            if (!text.isNullOrBlank()) {
                items.add(CostItem(CostItem.ItemType.TEXT_WITH_PRICE, text, itemPrice, description = details))
            }
        }

        if (!paymentFee?.label.isNullOrBlank()) {
            items.add(
                CostItem(
                    CostItem.ItemType.TEXT_WITH_PRICE,
                    paymentFee!!.label!!,
                    paymentFee.price,
                    paymentFee.description
                )
            )
        }

        // pricesOnArrival receives the source's feesOnArrival; specialFeesOnArrival is the
        // separate list behind the headed fees-on-arrival section.
        pricesOnArrival?.forEach { (details, text, itemPrice) ->
            if (!text.isNullOrBlank()) {
                items.add(CostItem(CostItem.ItemType.TEXT_WITH_PRICE, text, itemPrice, description = details))
            }
        }

        // serviceFees is non-nullable and needs no safe call; both sources in this package turn a
        // null list into an empty one.
        serviceFees.forEach { (details, text, itemPrice) ->
            if (!text.isNullOrBlank()) {
                items.add(CostItem(CostItem.ItemType.TEXT_WITH_PRICE, text, itemPrice, description = details))
            }
        }
    }

    private fun addFeesOnArrivalItems(context: Context, fees: List<PriceInfo>?) {
        // The header is added only when the list has entries, and its rows are plain TEXT with no
        // price.
        if (!fees.isNullOrEmpty()) {
            val feesOnArrivalString = context.getString(StringResourceIds.app_cost_breakdown_fees_on_arrival)
            items.add(CostItem(CostItem.ItemType.HEADER, feesOnArrivalString))
            fees.forEach { (details, text) ->
                if (!text.isNullOrBlank()) {
                    items.add(CostItem(CostItem.ItemType.TEXT, text, null, details))
                }
            }
        }
    }

    private fun addHeaderTotalPriceItem(headerTotalPrice: PriceInfo?) {
        // Adds a single HEADER_TOTAL_PRICE row from travelPrice, placed after all the individual
        // price rows.
        if (!headerTotalPrice?.label.isNullOrBlank()) {
            items.add(
                CostItem(
                    CostItem.ItemType.HEADER_TOTAL_PRICE,
                    headerTotalPrice!!.label!!,
                    headerTotalPrice.price,
                    headerTotalPrice.description
                )
            )
        }
    }

    /*
    * Do not change the order of the statements in this method!
    * The order is the exact order of the views in RecyclerView
     */
    fun buildItems(context: Context): Collection<CostItem> {
        // Clearing first makes repeated builds start from an empty list instead of appending
        // duplicates.
        items.clear()
        addPriceItems(
            costItemConverterSource.price,
            costItemConverterSource.includedFees,
            costItemConverterSource.bookedServices,
            costItemConverterSource.paymentFee,
            costItemConverterSource.feesOnArrival,
            costItemConverterSource.serviceFees
        )
        addHeaderTotalPriceItem(costItemConverterSource.travelPrice)
        // includedDeposits feeds both these "+" rows and, when deposits are enabled, the
        // online-deposit sub-section below, so its entries can appear twice.
        addTotalPriceItems(costItemConverterSource.includedDeposits)
        // The switches are read at build time, so toggles must be called before buildItems to
        // affect its result.
        if (paidSectionEnabled) {
            addPaymentInstallmentItems(costItemConverterSource.paymentInstallments)
        }
        if (includedServicesEnabled) {
            addIncludedInTotalItems(context, costItemConverterSource.includedServices)
        }
        if (depositsEnabled) {
            addDepositItems(context, costItemConverterSource.deposits, costItemConverterSource.includedDeposits)
        }
        if (feesOnArrivalEnabled) {
            addFeesOnArrivalItems(context, costItemConverterSource.specialFeesOnArrival)
        }
        // The cancellation row comes last and appears whenever the source returns non-null info,
        // whatever the switches say.
        addCancellationItem(costItemConverterSource.cancellationInfo)
        return items
    }

    /**
     * Each switch method mutates this builder and returns it for chaining; it affects only later
     * buildItems calls.
     */
    fun enablePaidSection(): CostBreakdownBuilder {
        this.paidSectionEnabled = true
        return this
    }

    fun disableDepositsSection(): CostBreakdownBuilder {
        this.depositsEnabled = false
        return this
    }

    fun disableIncludedServicesSection(): CostBreakdownBuilder {
        this.includedServicesEnabled = false
        return this
    }

    /**
     * Puts the paid section back to its default off state.
     */
    fun disablePaidSection(): CostBreakdownBuilder {
        this.paidSectionEnabled = false
        return this
    }

    fun disableFeesOnArrivalSection(): CostBreakdownBuilder {
        this.feesOnArrivalEnabled = false
        return this
    }
}
