/*
 * Holds up to thirteen optional checkout form fields and moves them through an Android Parcel.
 * writeToParcel writes each field in constructor order as an int flag, 0 for null or 1 followed by
 * the field's own parcel data. CheckoutFormCreator.createFromParcel reads the flags and fields
 * back in that same order to rebuild the form. The write sequence, the read sequence and the
 * constructor parameters must all keep the same order, or every field after a mismatch is read
 * from the wrong bytes. CREATOR exposes the creator to the Parcelable framework.
 */
package app.checkout.form

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CheckoutForm(val salutation: CheckoutFormField?,
                        val firstName: CheckoutFormField?,
                        val lastName: CheckoutFormField?,
                        val email: CheckoutFormField?,
                        val phone: CheckoutFormField?,
                        val address: CheckoutFormField?,
                        val zip: CheckoutFormField?,
                        val city: CheckoutFormField?,
                        val state: CheckoutFormField?,
                        val country: CheckoutFormField?,
                        val agb: CheckoutFormField?,
                        val paymentType: CheckoutFormField?,
                        val insurance: CheckoutFormField?) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field adds one flag int and, only when present, its payload. For example, a form with
     * only email set writes 0, 0, 0, 1, then the email data, then eight more 0 flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (salutation == null) out.writeInt(0)
        else {
            // Flag 1 tells createFromParcel that a field payload follows. Without it, the reader
            // could not tell a null field from the start of the next field.
            out.writeInt(1)
            salutation.writeToParcel(out, flags)
        }
        if (firstName == null) out.writeInt(0)
        else {
            out.writeInt(1)
            firstName.writeToParcel(out, flags)
        }
        if (lastName == null) out.writeInt(0)
        else {
            out.writeInt(1)
            lastName.writeToParcel(out, flags)
        }
        if (email == null) out.writeInt(0)
        else {
            out.writeInt(1)
            email.writeToParcel(out, flags)
        }
        if (phone == null) out.writeInt(0)
        else {
            out.writeInt(1)
            phone.writeToParcel(out, flags)
        }
        if (address == null) out.writeInt(0)
        else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        if (zip == null) out.writeInt(0)
        else {
            out.writeInt(1)
            zip.writeToParcel(out, flags)
        }
        if (city == null) out.writeInt(0)
        else {
            out.writeInt(1)
            city.writeToParcel(out, flags)
        }
        if (state == null) out.writeInt(0)
        else {
            out.writeInt(1)
            state.writeToParcel(out, flags)
        }
        if (country == null) out.writeInt(0)
        else {
            out.writeInt(1)
            country.writeToParcel(out, flags)
        }
        if (agb == null) out.writeInt(0)
        else {
            out.writeInt(1)
            agb.writeToParcel(out, flags)
        }
        if (paymentType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            paymentType.writeToParcel(out, flags)
        }
        if (insurance == null) out.writeInt(0)
        else {
            out.writeInt(1)
            insurance.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<CheckoutForm> = CheckoutFormCreator()
    }

    class CheckoutFormCreator : Parcelable.Creator<CheckoutForm> {
        /**
         * The slots start as null. The caller fills them in.
         */
        override fun newArray(size: Int): Array<CheckoutForm?> {
            return arrayOfNulls(size)
        }

        /**
         * Kotlin evaluates constructor arguments left to right, so each readInt and its following
         * createFromParcel consume the flag and payload for one field, in write order. A 0 flag
         * yields null and skips the payload read. parcelableCreator looks up CheckoutFormField's
         * CREATOR, which is used to read each present field.
         */
        override fun createFromParcel(parcel: Parcel): CheckoutForm {
            return CheckoutForm(if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CheckoutFormField>().createFromParcel(parcel))
        }
    }
}
