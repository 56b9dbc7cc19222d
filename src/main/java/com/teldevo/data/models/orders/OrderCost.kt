/*
 * Carries an order's cost breakdown, filled by Gson from the JSON keys named in SerializedName,
 * and flattens it into an Android Parcel. writeToParcel writes the six single price objects first,
 * then five PriceInfo lists. Each list is framed as a presence int, a size and its elements.
 * CREATOR reads everything back in that same order, using a local helper for each list. Deposits
 * stay private and are exposed only as their services through getDeposits. Adding or reordering a
 * field means changing both sides the same way, or every later field is read from the wrong
 * position.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teldevo.data.models.Deposits
import com.teldevo.data.models.PaymentInstallments
import com.teldevo.data.models.PriceInfo

data class OrderCost(
    @SerializedName("price")
    val price: PriceInfo?,
    @SerializedName("travelPrice")
    val travelPrice: PriceInfo?,
    @SerializedName("nightPrice")
    val nightPrice: PriceInfo?,
    @SerializedName(value = "deposits")
    private val deposits: Deposits?,
    @SerializedName("paymentFee")
    val paymentFee: PriceInfo?,
    @SerializedName("installments")
    val installments: PaymentInstallments?,
    @SerializedName("includedServices")
    val includedServices: List<PriceInfo>?,
    @SerializedName("feesOnArrival")
    val feesOnArrival: List<PriceInfo>?,
    @SerializedName("specialFeesOnArrival")
    val specialFeesOnArrival: List<PriceInfo>?,
    @SerializedName("bookedServices")
    val bookedServices: List<PriceInfo>?,
    @SerializedName("includedFees")
    val includedFees: List<PriceInfo>?
) : Parcelable {

    /**
     * Yields null when deposits is null; otherwise whatever services list the Deposits object
     * holds.
     */
    fun getDeposits(): List<PriceInfo>? = deposits?.services

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(price, flags)
        out.writeParcelable(travelPrice, flags)
        out.writeParcelable(nightPrice, flags)
        out.writeParcelable(deposits, flags)
        out.writeParcelable(paymentFee, flags)
        out.writeParcelable(installments, flags)
        // Every list uses the same framing: 0 for null, or 1, the count and each element. So an
        // empty list writes 1 then 0 and reads back as an empty list rather than null.
        if (includedServices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(includedServices.size)
            includedServices.forEach { out.writeParcelable(it, flags) }
        }
        if (feesOnArrival == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(feesOnArrival.size)
            feesOnArrival.forEach { out.writeParcelable(it, flags) }
        }
        if (specialFeesOnArrival == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(specialFeesOnArrival.size)
            specialFeesOnArrival.forEach { out.writeParcelable(it, flags) }
        }
        if (bookedServices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bookedServices.size)
            bookedServices.forEach { out.writeParcelable(it, flags) }
        }
        if (includedFees == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(includedFees.size)
            includedFees.forEach { out.writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderCost> {
            override fun createFromParcel(parcel: Parcel): OrderCost {
                // Consumes exactly one framed list from the current parcel position, so calls must
                // follow the order in which the lists were written; a size of 3 reads three
                // parcelables after the count.
                fun readPriceInfos(): ArrayList<PriceInfo>? {
                    val isListNotNull = parcel.readInt()
                    return if (isListNotNull == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<PriceInfo>(size)
                        repeat(size) {
                            // OrderCost's class loader is passed so the parcel can resolve the
                            // class of each element it unparcels.
                            list.add(parcel.readParcelable(OrderCost::class.java.classLoader))
                        }
                        list
                    }
                }

                // Kotlin evaluates these named arguments in the order written here, not in
                // constructor order. That keeps the six single objects ahead of the five lists,
                // exactly as writeToParcel put them.
                return OrderCost(
                    price = parcel.readParcelable(OrderCost::class.java.classLoader),
                    travelPrice = parcel.readParcelable(OrderCost::class.java.classLoader),
                    nightPrice = parcel.readParcelable(OrderCost::class.java.classLoader),
                    deposits = parcel.readParcelable(OrderCost::class.java.classLoader),
                    paymentFee = parcel.readParcelable(OrderCost::class.java.classLoader),
                    installments = parcel.readParcelable(OrderCost::class.java.classLoader),
                    includedServices = readPriceInfos(),
                    feesOnArrival = readPriceInfos(),
                    specialFeesOnArrival = readPriceInfos(),
                    bookedServices = readPriceInfos(),
                    includedFees = readPriceInfos()
                )
            }

            // Required by Parcelable.Creator; returns an array of the requested size with every
            // slot null.
            override fun newArray(size: Int) = arrayOfNulls<OrderCost>(size)
        }
    }
}
