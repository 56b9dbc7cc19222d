/*
 * Holds one basket option and moves it across Android Parcels. writeToParcel writes the fields in
 * a fixed order and BasketItemOptionCreator reads them back in that same order, so the two must
 * change together. Booleans travel as 0/1 ints, and each nullable field is preceded by a 0/1
 * presence flag.
 */
package basket

import android.os.Parcel
import android.os.Parcelable
import app.data2.Paragraph
import app.pricing.LabeledPrice

data class BasketItemOption(
    val id: String,
    val title: String,
    val purchased: Boolean,
    val addedToBasket: Boolean,
    val description: Paragraph?,
    val disclaimer: Paragraph?,
    val price: LabeledPrice?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeInt(if (purchased) 1 else 0)
        out.writeInt(if (addedToBasket) 1 else 0)
        // Presence flag: 0 means null and nothing follows, while 1 is followed by the Paragraph's
        // own fields. For example, a null description with a non-null disclaimer writes 0, then 1
        // and the disclaimer's data.
        if (description == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            description.writeToParcel(out, flags)
        }
        if (disclaimer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            disclaimer.writeToParcel(out, flags)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketItemOption> = BasketItemOptionCreator()
    }

    private class BasketItemOptionCreator : Parcelable.Creator<BasketItemOption> {
        override fun createFromParcel(parcel: Parcel): BasketItemOption? {
            // The !! throws if the parcel yields null here; writeToParcel never writes null
            // because id and title are non-null.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val purchased = parcel.readInt() != 0
            val addedToBasket = parcel.readInt() != 0

            var description: Paragraph? = null
            // Any nonzero flag counts as present. The nested CREATOR must consume exactly what the
            // nested writeToParcel wrote, or every later read is misaligned.
            if (parcel.readInt() != 0) description = Paragraph.CREATOR.createFromParcel(parcel)

            var disclaimer: Paragraph? = null
            if (parcel.readInt() != 0) disclaimer = Paragraph.CREATOR.createFromParcel(parcel)

            var price: LabeledPrice? = null
            if (parcel.readInt() != 0) price = LabeledPrice.CREATOR.createFromParcel(parcel)

            return BasketItemOption(
                id, title, purchased, addedToBasket, description, disclaimer, price
            )
        }

        override fun newArray(size: Int): Array<BasketItemOption?> {
            return arrayOfNulls(size)
        }
    }
}
