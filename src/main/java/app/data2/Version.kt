/*
 * Parcelable pair of a version name and a build number, compared and hashed by both fields.
 * writeToParcel writes the name and then the build, and VersionCreator reads them back in that
 * order. A null name read from the parcel throws through !!.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

class Version(val name: String, val build: Int) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is Version) {
			return false
		}

		if (this.name != other.name) {
			return false
		}
		if (this.build != other.build) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		// For an Int, hashCode is the value itself, so the build number is added in directly after
		// the 31 multiplier.
		result = 31 * result + build.hashCode()
		return result
	}

	override fun toString(): String {
		return "Version(name=$name, build=$build)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeInt(build)
	}

	class VersionCreator : Parcelable.Creator<Version> {
		override fun createFromParcel(parcel: Parcel): Version {
			return Version(
					parcel.readString()!!,
					parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<Version?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = VersionCreator()
	}
}
