/*
 * Parcelable value type for a rectangle given by its top-left and bottom-right GeoPoints. Equality
 * and hash use both corners, and toString gives "lat,lon;lat,lon" with top-left first.
 * writeToParcel writes topLeft then bottomRight by delegating to GeoPoint, and Creator reads them
 * back in that order.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

class BoundingBox(val topLeft: GeoPoint, val bottomRight: GeoPoint) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is BoundingBox) {
			return false
		}

		if (this.topLeft != other.topLeft) {
			return false
		}
		if (this.bottomRight != other.bottomRight) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		var result = topLeft.hashCode()
		result = 31 * result + bottomRight.hashCode()
		return result
	}

	override fun toString(): String {
		return "${topLeft.latitude},${topLeft.longitude};${bottomRight.latitude},${bottomRight.longitude}"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// This write order must match the read order in Creator, since a Parcel is read back
		// strictly in sequence.
		topLeft.writeToParcel(out, flags)
		bottomRight.writeToParcel(out, flags)
	}

	class Creator : Parcelable.Creator<BoundingBox> {
		override fun createFromParcel(parcel: Parcel): BoundingBox {
			// Kotlin evaluates arguments left to right, so the first read becomes topLeft and the
			// second bottomRight.
			return BoundingBox(
					GeoPoint.CREATOR.createFromParcel(parcel),
					GeoPoint.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<BoundingBox?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}
}
