/*
 * Holds a price breakdown of single price entries, lists of entries, two deposit groups and four
 * lists of bookable services, and carries it between Android components as a Parcelable.
 * writeToParcel writes every field in constructor order, putting a 1/0 presence marker before each
 * nullable field and a size before each list. CREATOR.createFromParcel reads that same sequence
 * back to rebuild the constructor arguments, so the two sides must change together. Callers never
 * see the deposit groups directly, only their service lists, and see the four bookable-service
 * lists only as one merged list.
 */
package com.teldevo.shared.common.model.price

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode, copy and toString cover all constructor parameters, including
 * the private ones that callers cannot read.
 */
data class PriceDetails(
    private val deposits: Deposits?,
    private val includedDeposits: Deposits?,
    val feesOnArrival: List<PriceInfo>?,
    val includedServices: List<PriceInfo>?,
    val installments: PaymentInstallments?,
    val isAvailable: Boolean,
    val nightPrice: PriceInfo?,
    val nightPriceNoTax: PriceInfo?,
    val paymentFee: PriceInfo?,
    val price: PriceInfo?,
    val specialFeesOnArrival: List<PriceInfo>?,
    val usePriceNoTax: Boolean?,
    val travelPrice: PriceInfo?,
    val travelPriceNoTax: PriceInfo?,
    val strikedPrice: StrikedPrice?,
    val includedFees: List<PriceInfo>?,
    val bookedServices: List<PriceInfo>?,
    val serviceFees: List<PriceInfo>?,
    private val belbeRio: List<BookableService>?,
    private val optionalOnArrivalServices: List<BookableService>?,
    private val selfOrganisedServices: List<BookableService>?,
    private val bookablePayableOnArrivalServices: List<BookableService>?,
) : Parcelable {
    /**
     * Safe-call chain: returns null when no Deposits object is present, otherwise whatever its
     * services property holds.
     */
    fun getDeposits(): List<PriceInfo>? {
        return deposits?.services
    }

    fun getIncludedDeposits(): List<PriceInfo>? {
        return includedDeposits?.services
    }

    /**
     * A null list and an empty list both give false, so callers need no separate null check.
     */
    val includedServicesNotEmpty: Boolean
        get() = includedServices?.isNotEmpty() ?: false

    /**
     * Builds a fresh list on every call by appending, in fixed order, belbeRio,
     * optionalOnArrivalServices, selfOrganisedServices and bookablePayableOnArrivalServices. Null
     * lists are skipped and duplicates across lists are kept. For example, sizes 2, null, 1 and 0
     * give three items, the first two taken from belbeRio.
     */
    fun getOptionalServices(): List<BookableService> =
        mutableListOf<BookableService>().apply {
            belbeRio?.let {
                addAll(it)
            }
            optionalOnArrivalServices?.let {
                addAll(it)
            }
            selfOrganisedServices?.let {
                addAll(it)
            }
            bookablePayableOnArrivalServices?.let {
                addAll(it)
            }
        }

    /**
     * Equals the sum of the non-null sizes of the four lists, 3 in the example above. It still
     * builds the whole merged list just to count it.
     */
    fun getOptionalServicesCount(): Int = getOptionalServices().count()

    /**
     * The companion object is named CREATOR, the name Android looks up when it recreates a
     * PriceDetails from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PriceDetails> {
        override fun createFromParcel(parcel: Parcel): PriceDetails {
            // Kotlin evaluates arguments left to right, so the reads happen in
            // constructor-parameter order, matching writeToParcel. Each nullable argument first
            // reads a marker, where 0 means null. A list then reads its element count and that
            // many elements, so a written sequence of 1, 2 and two entries becomes a two-item
            // list. isAvailable is the only argument read as a bare int with no marker.
            return PriceDetails(
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.Deposits>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.Deposits>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel) }.toList(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel) }.toList(),
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.PaymentInstallments>().createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel) }.toList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<com.teldevo.shared.common.model.price.StrikedPrice>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel) }.toList(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel) }.toList(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcelableCreator<com.teldevo.shared.common.model.price.PriceInfo>().createFromParcel(parcel) }.toList(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { BookableService.CREATOR.createFromParcel(parcel) }.toList(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { BookableService.CREATOR.createFromParcel(parcel) }.toList(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { BookableService.CREATOR.createFromParcel(parcel) }.toList(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { BookableService.CREATOR.createFromParcel(parcel) }.toList()
            )
        }

        // Only allocates a null-filled array of the requested size, as the Parcelable.Creator
        // contract expects.
        override fun newArray(size: Int): Array<PriceDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel. Inserting, removing or
     * reordering a field on one side only would shift every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deposits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deposits.writeToParcel(parcel, flags)
        }
        if (includedDeposits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            includedDeposits.writeToParcel(parcel, flags)
        }
        // List layout: null writes a single 0, an empty list writes 1 then 0, and a list of two
        // entries writes 1, 2, then each entry's own parcel data.
        if (feesOnArrival == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feesOnArrival.size)
            feesOnArrival.forEach { it.writeToParcel(parcel, flags) }
        }
        if (includedServices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(includedServices.size)
            includedServices.forEach { it.writeToParcel(parcel, flags) }
        }
        if (installments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            installments.writeToParcel(parcel, flags)
        }
        // isAvailable cannot be null, so it takes one int with no presence marker. The reader
        // turns any nonzero value back into true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        if (nightPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nightPrice.writeToParcel(parcel, flags)
        }
        if (nightPriceNoTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nightPriceNoTax.writeToParcel(parcel, flags)
        }
        if (paymentFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentFee.writeToParcel(parcel, flags)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (specialFeesOnArrival == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specialFeesOnArrival.size)
            specialFeesOnArrival.forEach { it.writeToParcel(parcel, flags) }
        }
        // A nullable Boolean takes two ints, a marker and then 1 or 0, so true is written as 1, 1
        // and null as a lone 0.
        if (usePriceNoTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (usePriceNoTax) 1 else 0)
        }
        if (travelPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelPrice.writeToParcel(parcel, flags)
        }
        if (travelPriceNoTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelPriceNoTax.writeToParcel(parcel, flags)
        }
        // The StrikedPrice is delegated to its own writeToParcel, and the reader restores it
        // through that type's parcelableCreator. Its internal layout is therefore owned by that
        // class.
        if (strikedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            strikedPrice.writeToParcel(parcel, flags)
        }
        if (includedFees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(includedFees.size)
            includedFees.forEach { it.writeToParcel(parcel, flags) }
        }
        if (bookedServices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookedServices.size)
            bookedServices.forEach { it.writeToParcel(parcel, flags) }
        }
        if (serviceFees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceFees.size)
            serviceFees.forEach { it.writeToParcel(parcel, flags) }
        }
        // The four bookable-service lists come last, in the same order getOptionalServices merges
        // them. On the read side they are rebuilt through BookableService.CREATOR rather than
        // parcelableCreator.
        if (belbeRio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(belbeRio.size)
            belbeRio.forEach { it.writeToParcel(parcel, flags) }
        }
        if (optionalOnArrivalServices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionalOnArrivalServices.size)
            optionalOnArrivalServices.forEach { it.writeToParcel(parcel, flags) }
        }
        if (selfOrganisedServices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selfOrganisedServices.size)
            selfOrganisedServices.forEach { it.writeToParcel(parcel, flags) }
        }
        // This is the last field written. Anything appended after it must also be read after the
        // last BookableService list in createFromParcel.
        if (bookablePayableOnArrivalServices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookablePayableOnArrivalServices.size)
            bookablePayableOnArrivalServices.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
