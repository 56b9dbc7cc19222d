/*
 * Reward state is either None or Data, which holds a uref, an optional user, an app referrer
 * group, vouchers and countries. Both variants are hand-written Parcelables whose CREATOR reads
 * exactly what writeToParcel wrote, field by field in the same order. Lists go out as a count
 * followed by each element, and the optional user as an int flag followed by the user when
 * present.
 */
package app.reward

import android.os.Parcel
import android.os.Parcelable
import app.account.Country
import app.account.VoucherGroup
import kotlinx.parcelize.parcelableCreator

sealed class RewardsState : Parcelable {

    data object None : Parcelable, RewardsState() {

        @JvmField
        val CREATOR: Parcelable.Creator<None> =
            object : Parcelable.Creator<None> {

                override fun createFromParcel(parcel: Parcel): None {
                    // Reads the placeholder int that writeToParcel writes, so the parcel position
                    // stays aligned for whatever is read next.
                    parcel.readInt()
                    return None
                }

                override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class Data(
        val uref: String,
        val user: RewardListUser?,
        val appReferrer: VoucherGroup,
        val vouchers: List<VoucherOrders>,
        val countries: List<Country>
    ) : RewardsState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.uref)
            // A leading flag marks whether a user follows
            this.user?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
            appReferrer.writeToParcel(out, flags)
            out.writeInt(vouchers.size)
            // writeParcelable records each element's class, so the mixed VoucherOrders subtypes
            // can be rebuilt; countries share one type and use Country's writeToParcel directly.
            vouchers.forEach { v -> out.writeParcelable(v, flags) }
            out.writeInt(countries.size)
            countries.forEach { v -> v.writeToParcel(out, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> =
                object : Parcelable.Creator<Data> {

                    override fun createFromParcel(parcel: Parcel): Data =
                        Data(
                            uref = parcel.readString()!!,
                            user = if (parcel.readInt() != 0) {
                                RewardListUser.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            },
                            appReferrer = parcelableCreator<VoucherGroup>().createFromParcel(parcel),
                            vouchers = List(parcel.readInt()) {
                                // readParcelable needs a class loader that finds the VoucherOrders
                                // subtypes; a stored count of 0 gives an empty list.
                                parcel.readParcelable(Data::class.java.classLoader)
                            },
                            countries = List(parcel.readInt()) {
                                Country.CREATOR.createFromParcel(parcel)
                            }
                        )

                    override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                }
        }
    }
}
