/*
 * Models a booking order that Gson builds from JSON, where the alternate names let either naming
 * style of a key fill the same property. Getters derive display values from the raw fields:
 * location text, trip timing, status flags and image URLs, preferring the attached orderOffer over
 * the order's own fields. The class also implements Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, with a 1/0 int written
 * before each nullable nested object.
 */
package com.teldevo.shared.common.model.orders

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange
import com.google.gson.annotations.SerializedName as AnalyticsSerialName
import com.google.gson.annotations.JsonAdapter as TypeAdapterBinding
import app.buildinfo.AppEnvironment
import app.holder.InstanceHolder
import app.search.util.DateUtils
import app.search.util.ResourceFlags
import com.teldevo.shared.common.model.CustomerSupportInfo
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.shared.common.util.typeadapters.OrderImageTypeAdapter
import com.teldevo.shared.common.util.typeadapters.ProviderCustomerSupportTypeAdapter
import java.util.Date

/**
 * orderId is the only non-null String. status is private and is read through status(). orderOffer
 * and hasDetails are mutable and carry no serialized-name annotation, so Gson matches them by
 * their property names.
 */
data class Order(
    @AnalyticsSerialName("title") val title: String?,
    @AnalyticsSerialName(value = "checkIn", alternate = ["checkin"]) val checkIn: Date?,
    @AnalyticsSerialName(value = "checkOut", alternate = ["checkout"]) val checkOut: Date?,
    @AnalyticsSerialName("cost") val cost: OrderCost?,
    @AnalyticsSerialName(value = "guest", alternate = ["guest_data"]) val person: OrderPerson?,
    @AnalyticsSerialName("guests")
    val guests: OrderGuests?,
    @AnalyticsSerialName("providerContacts") @TypeAdapterBinding(value = ProviderCustomerSupportTypeAdapter::class)
    val customerSupportInfo: CustomerSupportInfo?,
    @AnalyticsSerialName(value = "orderId", alternate = ["order_id"])
    val orderId: String,
    @AnalyticsSerialName(value = "offerId", alternate = ["offer_id"])
    val offerId: String?,
    @AnalyticsSerialName("unit_id")
    val unitId: String?,
    @AnalyticsSerialName(value = "niceId", alternate = ["property_nice_id"])
    val niceId: String?,
    @AnalyticsSerialName(value = "providerBookingId", alternate = ["reservation_id"])
    val reservationId: String?,
    @AnalyticsSerialName("policies")
    val policies: OrderPolicies?,
    @AnalyticsSerialName("picture") @TypeAdapterBinding(value = OrderImageTypeAdapter::class)
    val propertyImage: Image?,
    @AnalyticsSerialName("providerName")
    val providerName: String?,
    @AnalyticsSerialName("locationId")
    val locationId: String?,
    @AnalyticsSerialName(value = "locationTrail", alternate = ["location_trail"])
    val locationTrail: List<String>?,
    @AnalyticsSerialName(value = "reviewUrl", alternate = ["review"])
    val propertyReviewUrl: String?,
    @AnalyticsSerialName("isBindingInquiry")
    val isBindingInquiry: Boolean,
    @AnalyticsSerialName("isOrderCancellationEnabled")
    val isOrderCancellationEnabled: Boolean,
    @AnalyticsSerialName("statusGroup")
    val statusGroup: String?,
    @AnalyticsSerialName("statusLabel")
    val statusLabel: String?,
    @AnalyticsSerialName("dordaTixUntil")
    val dordaTixUntil: String?,
    @AnalyticsSerialName("status")
    private val status: OrderStatus?,
    @AnalyticsSerialName("receiptUrl")
    val receiptUrl: String?,
    var orderOffer: OrderOffer?,
    var hasDetails: Boolean,
    @AnalyticsSerialName("date") var createdDate: Date?,
) : Parcelable {

    // Joins every trail entry with ", ". For example, ["Europe", "Italy", "Rome"] gives "Europe,
    // Italy, Rome". A null or empty list gives null rather than an empty string.
    val fullLocationTrail: String?
        get() {
            // Copied into a local so the null check above smart-casts for the loop below.
            val locationTrail = locationTrail

            if (locationTrail.isNullOrEmpty()) {
                return null
            } else {
                val fullLocation = StringBuilder()

                for (location in locationTrail) {
                    // The separator goes before each entry except the first, so there is no
                    // leading or trailing comma.
                    if (fullLocation.isNotEmpty()) {
                        fullLocation.append(", ")
                    }

                    fullLocation.append(location)
                }

                return fullLocation.toString()
            }
        }

    // The first trail entry, or null when the list is null or empty.
    val locationTrailStart: String?
        get() = locationTrail?.takeIf { it.isNotEmpty() }?.let { it[0] }

    // The last trail entry, or null when the list is null or empty. With a one-element list it
    // equals locationTrailStart.
    val locationTrailEnd: String?
        get() = locationTrail?.takeIf { it.isNotEmpty() }?.let { it[it.size - 1] }

    // A null or blank last trail entry falls through to orderOffer's shortLocation.
    val shortLocation: String?
        get() = locationTrailEnd.takeIf { !it.isNullOrBlank() } ?: orderOffer?.shortLocation

    val geoLocation: LatLon?
        get() = orderOffer?.geoLocation

    // Returns INVALID_DAY_COUNT (-1) for any trip that is not upcoming. Otherwise isUpcomingTrip
    // has already confirmed checkIn is non-null, so the !! holds.
    @get:IntRange(from = -1)
    val daysUntilTrip: Long
        get() = if (isUpcomingTrip) DateUtils.daysBetween(Date(), checkIn!!).toLong() else INVALID_DAY_COUNT.toLong()

    val accommodationType: String?
        get() = orderOffer?.accommodationType

    // Strictly in the future, so a check-in at exactly the current millisecond is not upcoming. A
    // null checkIn is never upcoming.
    val isUpcomingTrip: Boolean
        get() = checkIn != null && checkIn.time - System.currentTimeMillis() > 0

    // True only once checkOut has strictly passed. An order with null dates is neither upcoming
    // nor previous.
    val isPreviousTrip: Boolean
        get() = checkOut != null && System.currentTimeMillis() - checkOut.time > 0

    // Goes through status(), so a missing status counts as OTHER rather than throwing.
    val isCanceled: Boolean
        get() = status().isCancelled || status().isCancellationPending || status().isUnsuccessful

    // True only for a confirmed order whose checkout has passed and that has a non-blank review
    // URL.
    val isPropertyReviewNeeded: Boolean
        get() = status().isConfirmed && isPreviousTrip && !propertyReviewUrl.isNullOrBlank()

    // If the offer image exists, its small URL is returned even when null. The property image is
    // used only when there is no offer image at all.
    val smallImageUrl: String?
        get() = orderOffer?.image.let { orderOfferImage ->
            if (orderOfferImage != null) orderOfferImage.small else propertyImage?.small
        }

    val imageUrl: String?
        get() {
            // Requires the current InstanceHolder to be an AppEnvironment, since the cast throws
            // otherwise. Wide layouts get the large URL, others the medium one.
            val isWide = ResourceFlags.isWide((InstanceHolder.getCurrent() as AppEnvironment).application.resources)
            val orderOfferImage = orderOffer?.image

            return if (orderOfferImage != null) {
                return if (isWide) orderOfferImage.large else orderOfferImage.medium
            } else {
                if (isWide) propertyImage?.large else propertyImage?.medium
            }
        }

    // Every write here has a matching read in Creator.createFromParcel at the same position.
    // Reordering one side shifts every later field.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeSerializable(checkIn)
        writeSerializable(checkOut)
        if (cost == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cost.writeToParcel(this, flags)
        }
        if (person == null) {
            writeInt(0)
        } else {
            writeInt(1)
            person.writeToParcel(this, flags)
        }
        if (guests == null) {
            writeInt(0)
        } else {
            writeInt(1)
            guests.writeToParcel(this, flags)
        }
        // writeParcelable records its own null marker and class name, so no 1/0 flag is written
        // here.
        writeParcelable(customerSupportInfo, flags)
        writeString(orderId)
        writeString(offerId)
        writeString(unitId)
        writeString(niceId)
        writeString(reservationId)
        if (policies == null) {
            writeInt(0)
        } else {
            writeInt(1)
            policies.writeToParcel(this, flags)
        }
        if (propertyImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            propertyImage.writeToParcel(this, flags)
        }
        writeString(providerName)
        writeString(locationId)
        writeStringList(locationTrail)
        writeString(propertyReviewUrl)
        writeInt(if (isBindingInquiry) 1 else 0)
        writeInt(if (isOrderCancellationEnabled) 1 else 0)
        writeString(statusGroup)
        writeString(statusLabel)
        writeString(dordaTixUntil)
        // Stored by enum name and rebuilt with OrderStatus.valueOf, which throws for a name the
        // enum lacks.
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(status.name)
        }
        writeString(receiptUrl)
        if (orderOffer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // orderOffer is a var, so it cannot be smart-cast after the null check and needs !!.
            orderOffer!!.writeToParcel(this, flags)
        }
        // Booleans travel as 1/0 ints, and any non-zero int reads back as true.
        writeInt(if (hasDetails) 1 else 0)
        writeSerializable(createdDate)
    }

    override fun describeContents() = 0

    // offerId takes precedence, and unitId is used only when offerId is null.
    fun obtainOfferId(): String? = offerId ?: unitId

    // Maps a missing status to OTHER, so callers never handle null.
    fun status(): OrderStatus = status ?: OrderStatus.OTHER

    fun hasOfferData() = orderOffer != null

    // Reads fields in exactly the sequence writeToParcel wrote them.
    class Creator : Parcelable.Creator<Order> {
        /**
         * Each `readInt() != 0` consumes the presence flag before the nested object is read.
         * orderId is read with !!, matching its non-null type.
         */
        override fun createFromParcel(source: Parcel) = Order(
            title = source.readString(),
            checkIn = source.readSerializable() as Date?,
            checkOut = source.readSerializable() as Date?,
            cost = if (source.readInt() != 0) parcelableCreator<OrderCost>().createFromParcel(source) else null,
            person = if (source.readInt() != 0) OrderPerson.CREATOR.createFromParcel(source) else null,
            guests = if (source.readInt() != 0) parcelableCreator<OrderGuests>().createFromParcel(source) else null,
            customerSupportInfo = source.readParcelable(Order::class.java.classLoader),
            orderId = source.readString()!!,
            offerId = source.readString(),
            unitId = source.readString(),
            niceId = source.readString(),
            reservationId = source.readString(),
            policies = if (source.readInt() != 0) OrderPolicies.CREATOR.createFromParcel(source) else null,
            propertyImage = if (source.readInt() != 0) Image.CREATOR.createFromParcel(source) else null,
            providerName = source.readString(),
            locationId = source.readString(),
            locationTrail = source.createStringArrayList(),
            propertyReviewUrl = source.readString(),
            isBindingInquiry = source.readInt() != 0,
            isOrderCancellationEnabled = source.readInt() != 0,
            statusGroup = source.readString(),
            statusLabel = source.readString(),
            dordaTixUntil = source.readString(),
            status = if (source.readInt() != 0) OrderStatus.valueOf(source.readString()!!) else null,
            receiptUrl = source.readString(),
            orderOffer = if (source.readInt() != 0) OrderOffer.CREATOR.createFromParcel(source) else null,
            hasDetails = source.readInt() != 0,
            createdDate = source.readSerializable() as Date?
        )

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }

    companion object {
        private const val INVALID_DAY_COUNT = -1

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }
}
