/*
 * Holds the price breakdown of an order, read from JSON through Gson keys that match each property
 * name and passed between Android components as a Parcelable. The two deposit wrappers stay
 * private, and their accessors return only the wrapped service lists. The payment type is
 * available both as the object and as its active value.
 */
package com.teldevo.shared.common.model.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName
import com.teldevo.shared.common.model.price.Deposits
import com.teldevo.shared.common.model.price.PaymentInstallments
import com.teldevo.shared.common.model.price.PaymentType
import com.teldevo.shared.common.model.price.PriceInfo
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves that part null, and callers
 * must handle null prices and lists.
 */
@Parcelize
data class OrderCost(
    @field:AnalyticsSerialName("price")
    val price: PriceInfo?,
    @field:AnalyticsSerialName("travelPrice")
    val travelPrice: PriceInfo?,
    @field:AnalyticsSerialName("nightPrice")
    val nightPrice: PriceInfo?,
    @field:AnalyticsSerialName("deposits")
    private val deposits: Deposits?,
    @field:AnalyticsSerialName("includedDeposits")
    private val includedDeposits: Deposits?,
    @field:AnalyticsSerialName("paymentFee")
    val paymentFee: PriceInfo?,
    @field:AnalyticsSerialName("installments")
    val installments: PaymentInstallments?,
    @field:AnalyticsSerialName("includedServices")
    val includedServices: List<PriceInfo>?,
    @field:AnalyticsSerialName("feesOnArrival")
    val feesOnArrival: List<PriceInfo>?,
    @field:AnalyticsSerialName("specialFeesOnArrival")
    val specialFeesOnArrival: List<PriceInfo>?,
    @field:AnalyticsSerialName("bookedServices")
    val bookedServices: List<PriceInfo>?,
    @field:AnalyticsSerialName("includedFees")
    val includedFees: List<PriceInfo>?,
    @field:AnalyticsSerialName("serviceFees")
    val serviceFees: List<PriceInfo>?,
    @field:AnalyticsSerialName("paymentType")
    val paymentType: PaymentType?,
) : Parcelable {

    // Exposes only the services of the deposit wrappers.
    fun getDeposits(): List<PriceInfo>? = deposits?.services

    /**
     * Like getDeposits, this returns null when the wrapper itself is absent.
     */
    fun getIncludedDeposits(): List<PriceInfo>? = includedDeposits?.services

    /**
     * Computed on each read and not stored, so it is never parcelled; null when paymentType is
     * null.
     */
    val paymentTypeValue: String?
        get() = paymentType?.activeValue
}
