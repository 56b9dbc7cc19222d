/*
 * Holds a booking price breakdown made of required items, optional items and lists, and flattens
 * it into an Android Parcel and rebuilds it from one. writeToParcel emits two boolean flags, five
 * required PriceDetailsItem values, four flag-guarded optional values, eleven count-prefixed
 * lists, then four flag-guarded pay values. The Parcel constructor consumes exactly that sequence.
 * Nested items are written through their own writeToParcel and read through their type's CREATOR,
 * so each nested type's write and read must stay in step too. Adding, removing or reordering a
 * field needs the same change in both places.
 */
package app.pricing

import android.os.Parcel
import android.os.Parcelable

/**
 * Price breakdown of a booking: base and per-night prices, deposits, fees and services, and the parts
 * payable now, later, at the property or separately.
 */
data class PriceDetails2(
    val isAvailable: Boolean,
    val usePriceNoTax: Boolean,
    val basePriceWithoutExtras: PriceDetailsItem,
    val pricePerNight: PriceDetailsItem,
    val pricePerNightNoTax: PriceDetailsItem,
    val travelPrice: PriceDetailsItem,
    val travelPriceNoTax: PriceDetailsItem,
    val strikePrice: StrikePrice?,
    val deposits: Deposits2?,
    val includedDeposits: Deposits2?,
    val paymentFee: PriceDetailsItem?,
    val includedServices: List<PriceDetailsItem>,
    val includedFees: List<PriceDetailsItem>,
    val feesOnArrival: List<PriceDetailsItem>,
    val specialFeesOnArrival: List<PriceDetailsItem>,
    val serviceFees: List<PriceDetailsItem>,
    val belbeRio: List<Parcelable>,
    val bookablePayableOnArrivalServices: List<Parcelable>,
    val bookableOptionalOnArrivalServices: List<Parcelable>,
    val bookableSelfOrganisedServices: List<Parcelable>,
    val bookedServices: List<PriceDetailsItem>,
    val basketItems: List<PriceDetailsItem>,
    val payNow: PriceDetailsItem?,
    val payLater: PriceDetailsItem?,
    val payAtProperty: PriceDetailsItem?,
    val paySeparately: PriceDetailsItem?
): Parcelable {

    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    constructor(parcel: Parcel): this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        PriceDetailsItem.CREATOR.createFromParcel(parcel),
        PriceDetailsItem.CREATOR.createFromParcel(parcel),
        PriceDetailsItem.CREATOR.createFromParcel(parcel),
        PriceDetailsItem.CREATOR.createFromParcel(parcel),
        PriceDetailsItem.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else StrikePrice.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Deposits2.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Deposits2.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else PriceDetailsItem.CREATOR.createFromParcel(parcel),
        mutableListOf<PriceDetailsItem>().also {
            // Each list is read as an int count followed by that many items, and a count of 0
            // leaves the list empty and reads nothing more. The count must come from the matching
            // writeInt(size) in writeToParcel, or every later field is read from the wrong
            // position.
            val size = parcel.readInt()
            for(i in 0..<size) it.add(PriceDetailsItem.CREATOR.createFromParcel(parcel))
        },
        mutableListOf<PriceDetailsItem>().also {
            val size = parcel.readInt()
            for (i in 0..<size) it.add(PriceDetailsItem.CREATOR.createFromParcel(parcel))
        },
        mutableListOf<PriceDetailsItem>().also {
            val size = parcel.readInt()
            for (i in 0..<size) it.add(PriceDetailsItem.CREATOR.createFromParcel(parcel))
        },
        mutableListOf<PriceDetailsItem>().also {
            val size = parcel.readInt()
            for (i in 0..<size) it.add(PriceDetailsItem.CREATOR.createFromParcel(parcel))
        },
        mutableListOf<PriceDetailsItem>().also {
            val size = parcel.readInt()
            for (i in 0..<size) it.add(PriceDetailsItem.CREATOR.createFromParcel(parcel))
        },
        mutableListOf<Parcelable>().also {
            val size = parcel.readInt()
            // These four lists hold any Parcelable type, so each entry is read with
            // readParcelable, using this class's class loader to resolve the concrete class
            // written with it. The !! makes a null entry throw here instead of entering the
            // non-null list.
            for (i in 0..<size) it.add(parcel.readParcelable<Parcelable>(PriceDetails2::class.java.classLoader)!!)
        },
        mutableListOf<Parcelable>().also {
            val size = parcel.readInt()
            for (i in 0..<size) it.add(parcel.readParcelable<Parcelable>(PriceDetails2::class.java.classLoader)!!)
        },
        mutableListOf<Parcelable>().also {
            val size = parcel.readInt()
            for (i in 0..<size) it.add(parcel.readParcelable<Parcelable>(PriceDetails2::class.java.classLoader)!!)
        },
        mutableListOf<Parcelable>().also {
            val size = parcel.readInt()
            for (i in 0..<size) it.add(parcel.readParcelable<Parcelable>(PriceDetails2::class.java.classLoader)!!)
        },
        mutableListOf<PriceDetailsItem>().also {
            // The last two lists go back to PriceDetailsItem and are read directly through its
            // CREATOR, with no class name in the stream.
            val size = parcel.readInt()
            for (i in 0..<size) it.add(PriceDetailsItem.CREATOR.createFromParcel(parcel))
        },
        mutableListOf<PriceDetailsItem>().also {
            val size = parcel.readInt()
            for (i in 0..<size) it.add(PriceDetailsItem.CREATOR.createFromParcel(parcel))
        },
        if(parcel.readInt() == 0) null else PriceDetailsItem.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else PriceDetailsItem.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else PriceDetailsItem.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else PriceDetailsItem.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes fields in the order the Parcel constructor reads them, and flags are passed unchanged
     * to every nested write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if(isAvailable) 1 else 0)
        parcel.writeInt(if(usePriceNoTax) 1 else 0)
        // The five required items are written without a presence flag, so the reader always
        // expects their data at this position.
        basePriceWithoutExtras.writeToParcel(parcel, flags)
        pricePerNight.writeToParcel(parcel, flags)
        pricePerNightNoTax.writeToParcel(parcel, flags)
        travelPrice.writeToParcel(parcel, flags)
        travelPriceNoTax.writeToParcel(parcel, flags)
        // An optional value gets a 0 flag and nothing else when null, or a 1 flag followed by the
        // value's own data, which matches the readInt() == 0 checks in the constructor.
        if(strikePrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            strikePrice.writeToParcel(parcel, flags)
        }
        if(deposits == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            deposits.writeToParcel(parcel, flags)
        }
        if(includedDeposits == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            includedDeposits.writeToParcel(parcel, flags)
        }
        if(paymentFee == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            paymentFee.writeToParcel(parcel, flags)
        }
        // Each list writes its size first. With includedServices holding 2 items, the stream gets
        // 2 and then both items back to back, and the reader loops twice.
        parcel.writeInt(includedServices.size)
        includedServices.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(includedFees.size)
        includedFees.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(feesOnArrival.size)
        feesOnArrival.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(specialFeesOnArrival.size)
        specialFeesOnArrival.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(serviceFees.size)
        serviceFees.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(belbeRio.size)
        // writeParcelable also records each entry's class name, which lets the reader rebuild
        // entries whose concrete type the list doesn't fix.
        belbeRio.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(bookablePayableOnArrivalServices.size)
        bookablePayableOnArrivalServices.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(bookableOptionalOnArrivalServices.size)
        bookableOptionalOnArrivalServices.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(bookableSelfOrganisedServices.size)
        bookableSelfOrganisedServices.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(bookedServices.size)
        bookedServices.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(basketItems.size)
        basketItems.forEach { it.writeToParcel(parcel, flags) }
        // The four pay values close the stream, each behind the same 0/1 presence flag.
        if(payNow == null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            payNow.writeToParcel(parcel, flags)
        }
        if(payLater == null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            payLater.writeToParcel(parcel, flags)
        }
        if(payAtProperty == null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            payAtProperty.writeToParcel(parcel, flags)
        }
        if(paySeparately == null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            paySeparately.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every field by name in constructor order, in place of the generated data-class string.
     */
    override fun toString(): String {
        return "JmPriceDetails(isAvailable=" + isAvailable + ", usePriceNoTax=" + usePriceNoTax +
                ", basePriceWithoutExtras=" + basePriceWithoutExtras + ", pricePerNight=" + pricePerNight +
                ", pricePerNightNoTax=" + pricePerNightNoTax + ", travelPrice=" + travelPrice +
                ", travelPriceNoTax=" + travelPriceNoTax + ", strikePrice=" + strikePrice + ", deposits=" + deposits +
                ", includedDeposits=" + includedDeposits + ", paymentFee=" + paymentFee +
                ", includedServices=" + includedServices + ", includedFees=" + includedFees +
                ", feesOnArrival=" + feesOnArrival + ", specialFeesOnArrival=" + specialFeesOnArrival +
                ", serviceFees=" + serviceFees + ", belbeRio=" + belbeRio +
                ", bookablePayableOnArrivalServices=" + bookablePayableOnArrivalServices +
                ", bookableOptionalOnArrivalServices=" + bookableOptionalOnArrivalServices +
                ", bookableSelfOrganisedServices=" + bookableSelfOrganisedServices +
                ", bookedServices=" + bookedServices + ", basketItems=" + basketItems + ", payNow=" + payNow +
                ", payLater=" + payLater + ", payAtProperty=" + payAtProperty + ", paySeparately=" + paySeparately + ")"
    }

    /**
     * The framework finds this static CREATOR to rebuild instances. createFromParcel defers to the
     * Parcel constructor, and newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PriceDetails2> {
        override fun createFromParcel(parcel: Parcel): PriceDetails2 {
            return PriceDetails2(parcel)
        }

        override fun newArray(size: Int): Array<PriceDetails2?> {
            return arrayOfNulls(size)
        }
    }

}
