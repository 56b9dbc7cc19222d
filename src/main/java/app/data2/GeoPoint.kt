package app.data2

import android.os.Parcel
import android.os.Parcelable

/**
 * A point on the map in degrees. Parcelled as latitude then longitude; BoundingBox writes and
 * reads two of them in a row.
 */
data class GeoPoint(val latitude: Double, val longitude: Double) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeDouble(latitude)
		out.writeDouble(longitude)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GeoPoint> = object : Parcelable.Creator<GeoPoint> {
			override fun createFromParcel(parcel: Parcel): GeoPoint =
				GeoPoint(parcel.readDouble(), parcel.readDouble())

			override fun newArray(size: Int): Array<GeoPoint?> = arrayOfNulls(size)
		}
	}
}
