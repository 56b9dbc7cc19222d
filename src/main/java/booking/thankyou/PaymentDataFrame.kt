package booking.thankyou

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of an order's "paymentDataFrames": a title and its text. writeToParcel and
 * PaymentDataFrameCreator keep the same field order.
 */
data class PaymentDataFrame(
    val title: String,
    val text: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDataFrame> = PaymentDataFrameCreator()
    }

    class PaymentDataFrameCreator : Parcelable.Creator<PaymentDataFrame> {

        override fun createFromParcel(source: Parcel): PaymentDataFrame =
            PaymentDataFrame(
                title = source.readString()!!,
                text = source.readString()!!
            )

        override fun newArray(size: Int): Array<PaymentDataFrame?> = arrayOfNulls(size)

    }

}
