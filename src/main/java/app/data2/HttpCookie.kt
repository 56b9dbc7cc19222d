/*
 * Parcelable cookie record with name, value, domain, path and an optional expiry held as a Long.
 * Equality and hash cover all five fields. writeToParcel writes the four strings in order, then a
 * 0/1 flag, then the expiry only when the flag is 1. Creator reads the same sequence, and its !!
 * calls throw if a string comes back null.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

class HttpCookie(
		val name: String,
		val value: String,
		val domain: String,
		val path: String,
		val expires: Long?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is HttpCookie) {
			return false
		}

		if (this.name != other.name) {
			return false
		}
		if (this.value != other.value) {
			return false
		}
		if (this.domain != other.domain) {
			return false
		}
		if (this.path != other.path) {
			return false
		}
		if (this.expires != other.expires) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + value.hashCode()
		result = 31 * result + domain.hashCode()
		result = 31 * result + path.hashCode()
		// A null expiry adds 0 to the hash, matching equals, which treats two null expiries as
		// equal.
		result = 31 * result + (expires?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "HttpCookie(name=$name, value=$value, domain=$domain, path=$path, expires=$expires)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(value)
		out.writeString(domain)
		out.writeString(path)
		// Without this flag the reader could not tell an absent expiry from a present one. A value
		// such as 0L stays distinct from null because the flag, not the value, marks presence.
		if (expires == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(expires)
		}
	}

	class Creator : Parcelable.Creator<HttpCookie> {
		override fun createFromParcel(parcel: Parcel): HttpCookie {
			// The reads must follow writeToParcel exactly: name, value, domain, path, then the
			// flag.
			return HttpCookie(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					if (parcel.readInt() == 0) {
						// Flag 0 means no expiry was written, so no long is read.
						null
					} else {
						// Flag 1 means the next long in the parcel is the expiry.
						parcel.readLong()
					}
			)
		}

		override fun newArray(size: Int): Array<HttpCookie?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}
}
