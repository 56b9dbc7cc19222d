/*
 * Groups reward orders under the voucher code they belong to, in two parcelable forms. One form
 * holds a bare code string; the other holds a full Voucher and reads its code through it. Each
 * form writes its key first, then the order count, then each order, and its creator reads them
 * back in exactly that sequence. Callers can use voucherCode and orders without knowing which form
 * they hold.
 */
package app.reward

import android.os.Parcel
import android.os.Parcelable
import app.account.Voucher

sealed class VoucherOrders(private val orderList: List<RewardListOrder>) : Parcelable {

    abstract val voucherCode: String
    abstract val orders: List<RewardListOrder>

    data class ExternalVoucherOrders(
        override val voucherCode: String,
        override val orders: List<RewardListOrder>
    ) : VoucherOrders(orders), Parcelable {

        companion object CREATOR : Parcelable.Creator<ExternalVoucherOrders> {
            override fun createFromParcel(parcel: Parcel): ExternalVoucherOrders {
                // The count read here bounds the repeat loop, so it must be the value that
                // writeToParcel wrote right after the code. For example, a list of 3 orders is
                // stored as the code, then 3, then three order records.
                return ExternalVoucherOrders(
                    voucherCode = parcel.readString()!!,
                    orders = mutableListOf<RewardListOrder>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(RewardListOrder.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ExternalVoucherOrders?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun toString(): String = "External(voucherCode=$voucherCode, orders=$orders)"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(voucherCode)
            out.writeInt(orders.size)
            orders.forEach { it.writeToParcel(out, flags) }
        }
    }

    data class UserVoucherOrders(
        val voucher: Voucher,
        override val orders: List<RewardListOrder>
    ) : VoucherOrders(orders), Parcelable {

        companion object CREATOR : Parcelable.Creator<UserVoucherOrders> {
            override fun createFromParcel(parcel: Parcel): UserVoucherOrders {
                return UserVoucherOrders(
                    voucher = Voucher.CREATOR.createFromParcel(parcel),
                    orders = mutableListOf<RewardListOrder>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(RewardListOrder.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<UserVoucherOrders?> = arrayOfNulls(size)
        }

        /**
         * This value is derived from the voucher rather than stored, so it is not a constructor
         * property and is not written to the parcel on its own.
         */
        override val voucherCode: String
            get() = voucher.code

        override fun describeContents() = 0

        override fun toString(): String = "User(voucher=$voucher, orders=$orders)"

        override fun writeToParcel(out: Parcel, flags: Int) {
            voucher.writeToParcel(out, flags)
            out.writeInt(orders.size)
            orders.forEach { it.writeToParcel(out, flags) }
        }
    }
}
