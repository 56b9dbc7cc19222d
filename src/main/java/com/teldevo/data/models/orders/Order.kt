/*
 * Holds an order record that Gson builds from JSON and that Android can pass between components as
 * a Parcelable. The derived properties mix the order's own fields with the optional orderOffer:
 * they prefer offer data for images and use the location trail before the offer for the short
 * location. Trip timing is checked against the system clock on every access, so two reads can give
 * different results. writeToParcel and CREATOR.createFromParcel must handle fields in exactly the
 * same sequence, so any new field has to go into both at the same position.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.teldevo.data.models.CustomerSupportInfo
import com.teldevo.data.models.Image
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.data.webservices.components.typeadapters.OrderImageTypeAdapter
import com.teldevo.data.webservices.components.typeadapters.ProviderCustomerSupportTypeAdapter
import app.search.util.ResourceFlags
import app.buildinfo.AppEnvironment
import app.holder.InstanceHolder
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Where a field has an alternate key, Gson accepts either spelling in the JSON, so two differently
 * shaped payloads map onto one model. orderOffer and hasDetails are vars and have no
 * SerializedName, so unlike the other fields they can change after construction.
 */
data class Order(
    @SerializedName("title")
    val title: String?,
    @SerializedName(value = "checkIn", alternate = ["checkin"])
    val checkIn: Date?,
    @SerializedName(value = "checkOut", alternate = ["checkout"])
    val checkOut: Date?,
    @SerializedName("cost")
    val cost: OrderCost?,
    @SerializedName(value = "guest", alternate = ["guest_data"])
    val person: OrderPerson?,
    @SerializedName("guests")
    val guests: OrderGuests?,
    @JsonAdapter(ProviderCustomerSupportTypeAdapter::class)
    @SerializedName("providerContacts")
    val customerSupportInfo: CustomerSupportInfo?,
    @SerializedName(value = "orderId", alternate = ["order_id"])
    val orderId: String,
    @SerializedName(value = "offerId", alternate = ["offer_id"])
    val offerId: String?,
    @SerializedName("unit_id")
    val unitId: String?,
    @SerializedName(value = "niceId", alternate = ["property_nice_id"])
    val niceId: String?,
    @SerializedName(value = "providerBookingId", alternate = ["reservation_id"])
    val reservationId: String?,
    @SerializedName("policies")
    val policies: OrderPolicies?,
    @JsonAdapter(OrderImageTypeAdapter::class)
    @SerializedName("picture")
    val propertyImage: Image?,
    @SerializedName("providerName")
    val providerName: String?,
    @SerializedName("locationId")
    val locationId: String?,
    @SerializedName(value = "locationTrail", alternate = ["location_trail"])
    val locationTrail: List<String>?,
    @SerializedName(value = "reviewUrl", alternate = ["review"])
    val propertyReviewUrl: String?,
    @SerializedName("isBindingInquiry")
    val isBindingInquiry: Boolean,
    @SerializedName("isOrderCancellationEnabled")
    val isOrderCancellationEnabled: Boolean,
    @SerializedName("statusGroup")
    val statusGroup: String?,
    @SerializedName("statusLabel")
    val statusLabel: String?,
    @SerializedName("dordaTixUntil")
    val dordaTixUntil: String?,
    @SerializedName("status")
    private val status: OrderStatus?,
    var orderOffer: OrderOffer?,
    var hasDetails: Boolean
) : Parcelable {

    // Returns whole days until check-in for upcoming trips, or INVALID_DAY_COUNT (-1) otherwise,
    // which is the lower bound the IntRange annotation declares.
    @IntRange(from = (-1).toLong())
    fun getDaysUntilTrip(): Long = if (isUpcomingTrip) {
        // checkIn!! cannot throw here because isUpcomingTrip already required a non-null checkIn.
        // toDays truncates, so a check-in 36 hours away gives 1, and one under 24 hours away gives
        // 0.
        TimeUnit.MILLISECONDS.toDays(checkIn!!.time - System.currentTimeMillis())
    } else {
        INVALID_DAY_COUNT.toLong()
    }

    // The comparison is strict, so a checkOut exactly equal to the current millisecond does not
    // count as past yet.
    val isPreviousTrip: Boolean
        get() = checkOut != null && System.currentTimeMillis() - checkOut.time > 0

    // The comparison is strict like isPreviousTrip, so while the clock sits between checkIn and
    // checkOut a trip is neither upcoming nor previous.
    val isUpcomingTrip: Boolean
        get() = checkIn != null && checkIn.time - System.currentTimeMillis() > 0

    val accommodationType: String?
        get() = orderOffer?.accommodationType

    val geoLocation: LatLon?
        get() = orderOffer?.geoLocation

    val locationTrailStart: String?
        get() = if (locationTrail.isNullOrEmpty()) {
            null
        } else {
            locationTrail[0]
        }

    val locationTrailEnd: String?
        get() = if (locationTrail.isNullOrEmpty()) {
            null
        } else {
            locationTrail[locationTrail.size - 1]
        }

    // Joins the trail with ", " separators only between entries, so ["A", "B", "C"] becomes "A, B,
    // C". A null or empty trail gives null rather than an empty string.
    val fullLocationTrail: String?
        get() {
            return if (locationTrail.isNullOrEmpty()) {
                null
            } else {
                locationTrail.fold(StringBuilder()) { acc, str ->
                    if (acc.isNotEmpty()) acc.append(", ")
                    acc.append(str)
                }
            }?.toString()
        }

    val shortLocation: String?
        get() {
            // A null or blank trail end falls through to the offer's shortLocation, which may
            // itself be null.
            return if (locationTrailEnd.isNullOrBlank() != true) {
                locationTrailEnd
            } else {
                orderOffer?.shortLocation
            }
        }

    val smallImageUrl: String?
        get() {
            val image = orderOffer?.image
            // Once the offer has an image, its small URL is returned even if that URL is null;
            // propertyImage is used only when the offer has no image at all.
            return if (image != null) image.small else propertyImage?.small
        }

    val imageUrl: String?
        get() {
            val image = orderOffer?.image
            if (image != null) {
                // On a wide layout, as reported by ResourceFlags for the application's resources,
                // the large size is chosen, and otherwise the medium size.
                // InstanceHolder.getCurrent() has to be an AppEnvironment or the cast throws.
                return if (ResourceFlags.isWide((InstanceHolder.getCurrent() as AppEnvironment).application.resources)) image.large else image.medium
            }
            return if (ResourceFlags.isWide((InstanceHolder.getCurrent() as AppEnvironment).application.resources)) {
                propertyImage?.large
            } else {
                propertyImage?.medium
            }
        }

    // A review is needed only for a confirmed status after checkout has passed, and only when
    // there is a non-blank review URL to open.
    val isPropertyReviewNeeded: Boolean
        get() =
            status().isConfirmed() && isPreviousTrip && !propertyReviewUrl.isNullOrBlank()

    // Uses status(), so a missing status counts as OTHER and is not treated as canceled.
    val isCanceled: Boolean
        get() =
            status().isCancelled() || status().isCancellationPending() || status().isUnsuccessful()

    fun hasOfferData(): Boolean = orderOffer != null

    // Prefers offerId and falls back to unitId, so it returns null only when both are null.
    fun obtainOfferId(): String? = offerId ?: unitId

    fun status(): OrderStatus = status ?: OrderStatus.OTHER

    override fun describeContents(): Int = 0

    // Nullable values are preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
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
        // writeParcelable carries its own null handling and class information, so this field needs
        // no leading flag; readParcelable reads it back using Order's class loader.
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
        // A null list comes back as null from createStringArrayList, so the difference between
        // null and empty survives the round trip.
        writeStringList(locationTrail)
        writeString(propertyReviewUrl)
        // Booleans are stored as 1 or 0 and read back as readInt() != 0.
        writeInt(if (isBindingInquiry) 1 else 0)
        writeInt(if (isOrderCancellationEnabled) 1 else 0)
        writeString(statusGroup)
        writeString(statusLabel)
        writeString(dordaTixUntil)
        // The enum is stored by constant name and restored with OrderStatus.valueOf, so the name
        // must match a current constant when the parcel is read.
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(status.name)
        }
        // orderOffer is a var, so Kotlin will not smart-cast it. Copying it to a local lets the
        // null check guard the writeToParcel call.
        val offer = orderOffer
        if (offer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            offer.writeToParcel(this, flags)
        }
        writeInt(if (hasDetails) 1 else 0)
    }

    companion object {
        /**
         * Matches the IntRange lower bound declared on getDaysUntilTrip.
         */
        private const val INVALID_DAY_COUNT = -1

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(source: Parcel): Order = source.run {
                // Kotlin evaluates the arguments left to right, so each read consumes the parcel
                // in the same sequence writeToParcel wrote it. orderId is read with !! because the
                // constructor requires it to be non-null.
                Order(
                    readString(),
                    readSerializable() as Date?,
                    readSerializable() as Date?,
                    if (readInt() == 0) null else OrderCost.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else OrderPerson.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else OrderGuests.CREATOR.createFromParcel(this),
                    readParcelable(Order::class.java.classLoader),
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else OrderPolicies.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else Image.CREATOR.createFromParcel(this),
                    readString(),
                    readString(),
                    createStringArrayList(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else OrderStatus.valueOf(readString()!!),
                    if (readInt() != 0) OrderOffer.CREATOR.createFromParcel(this) else null,
                    readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }
}
