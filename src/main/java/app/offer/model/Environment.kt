/*
 * Names the two data sources an offer can come from, and parcels each constant as its name string,
 * which CREATOR turns back into the constant with valueOf.
 */
package app.offer.model

import android.os.Parcel
import android.os.Parcelable

enum class Environment : Parcelable {
    PRODUCTION,
    MOCK;
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Environment> {
            override fun createFromParcel(parcel: Parcel): Environment {
                // A null name fails at the !! check, and an unknown name makes valueOf throw, so
                // no default constant is ever returned.
                return valueOf(parcel.readString()!!)
            }
            
            override fun newArray(size: Int): Array<Environment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
