/*
 * Makes the environment enum Parcelable by writing each constant as its name string and reading it
 * back by name through CREATOR.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable

enum class EnvironmentType : Parcelable {
    PRODUCTION, MOCK;

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
    
    class EnvironmentTypeCreator : Parcelable.Creator<EnvironmentType> {
        override fun createFromParcel(source: Parcel): EnvironmentType {
            // Throws if the parcel holds a null string or a name that matches no constant.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<EnvironmentType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnvironmentType> = EnvironmentTypeCreator()
    }
}
