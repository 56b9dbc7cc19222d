/*
 * Models one titled section of a details entry, holding text or a list of items, an AI summary and
 * a loading flag, and parcels it by hand. The name links the group to a Type entry, which decides
 * whether the section can be loaded. Writing and reading share one field order, and the optional
 * list goes as a presence flag, a count and then each item.
 */
package com.teldevo.data.models.details

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class InfoGroup(
    val title: String,
    val name: String,
    val text: String?,
    val aiSummary: String?,
    val list: List<InfoListItem>?,
    val isLoading: Boolean = false
) : Parcelable {
    fun hasData(): Boolean {
        // aiSummary is ignored here, so a group with only a summary reports no data.
        return text.isNullOrBlank().not() || list.isNullOrEmpty().not()
    }

    /**
     * @return true if this [InfoGroup] is loadable
     */
    fun isLoadable(): Boolean {
        // The name must equal a Type value exactly. Only houseInfo and overview are marked
        // loadable, and an unknown name gives false.
        return Type.entries.find { it.value == name }?.loadable ?: false
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(text)
        dest.writeString(aiSummary)

        // The 0/1 marker keeps a null list distinct from an empty one when the group is read back.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (isLoading) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InfoGroup> {
        override fun createFromParcel(parcel: Parcel): InfoGroup {
            // title and name are written from non-null properties, so these !! hold while the
            // write order matches.
            val title = parcel.readString()!!
            val name = parcel.readString()!!
            val text = parcel.readString()
            val aiSummary = parcel.readString()

            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val readInt = parcel.readInt()
                MutableList(readInt) {
                    parcelableCreator<InfoListItem>().createFromParcel(parcel)
                }
            }

            val isLoading = parcel.readInt() != 0
            return InfoGroup(title, name, text, aiSummary, list, isLoading)
        }

        override fun newArray(size: Int): Array<InfoGroup?> {
            return arrayOfNulls(size)
        }
    }

    enum class Type(val value: String, val loadable: Boolean = false) {
        SECTION_NAME_HOUSE_INFO("houseInfo", loadable = true),
        SECTION_NAME_ROOMS_COMPOSITION("compositionOfRooms"),
        SECTION_NAME_OVERVIEW("overview", loadable = true),
        SECTION_NAME_AMENITIES("amenities"),
        SECTION_NAME_SAFETY_MEASURES("covidAmenities"),
        SECTION_NAME_EQUIPMENT("equipment"),
        SECTION_NAME_OUTSIDE_AREA("outsidAria"),
        SECTION_NAME_SURROUNDINGS("surroundings"),
        SECTION_NAME_FREE_TIME_ACTIVITIES("freeTimeActivities");
    }
}
