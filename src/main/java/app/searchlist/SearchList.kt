/*
 * Parcelable list of one main section plus alternative sections, written and read field by field
 * in a fixed order.
 */
package app.searchlist

import android.os.Parcel
import android.os.Parcelable
import app.search.list.SearchListSection
import kotlinx.parcelize.parcelableCreator

data class SearchList(
    val id: String,
    val main: SearchListSection,
    val alternatives: List<SearchListSection>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        main.writeToParcel(out, flags)
        // This count tells the reader how many alternative sections follow; zero yields an empty
        // list.
        out.writeInt(alternatives.size)
        alternatives.forEach { it.writeToParcel(out, flags) }
    }

    override fun toString(): String {
        return "SearchList(id=$id, main=$main, alternatives=$alternatives)"
    }

    companion object CREATOR : Parcelable.Creator<SearchList> {
        /**
         * Reads in write order: id, main section, count, then alternatives; sections use their own
         * creator because no class name was written. A null id throws.
         */
        override fun createFromParcel(parcel: Parcel) = SearchList(
            requireNotNull(parcel.readString()),
            parcelableCreator<SearchListSection>().createFromParcel(parcel),
            mutableListOf<SearchListSection>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<SearchListSection>().createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchList>(size)
    }
}
