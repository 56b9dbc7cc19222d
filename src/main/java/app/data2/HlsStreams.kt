/*
 * Parcelable media entry holding an HLS URL and an optional fallback URL. writeToParcel writes
 * hls, then a 0/1 flag, then the fallback only when the flag is 1. Creator reads in the same
 * sequence, so both sides must change together.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

internal class HlsStreams(private val hls: UrlString, private val fallback: UrlString?) : MediaBase() {
	override fun equals(other: Any?): Boolean {
		return other is HlsStreams && hls == other.hls && fallback == other.fallback
	}

	/**
	 * Hashing only hls stays consistent with equals, because equal objects always share the same
	 * hls.
	 */
	override fun hashCode(): Int {
		return hls.hashCode()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		hls.writeToParcel(out, flags)
		// The flag tells the reader whether a fallback URL follows.
		if (fallback == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			fallback.writeToParcel(out, flags)
		}
	}

	internal class Creator : Parcelable.Creator<HlsStreams> {
		override fun createFromParcel(parcel: Parcel): HlsStreams {
			return HlsStreams(
					UrlString.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else UrlString.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<HlsStreams?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}
}
