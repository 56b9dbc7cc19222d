/*
 * Holds one settings row (id, label, optional description, enabled flag) and moves it through an
 * Android Parcel. writeToParcel and the nested creator must handle the four fields in the same
 * order. equals and hashCode both cover all four fields.
 */
package app.settings.components

import android.os.Parcel
import android.os.Parcelable

open class SettingsListItem(
    val id: String,
    val label: String,
    val description: String?,
    val enabled: Boolean,
) : Parcelable {

    /**
     * Write order is the read order in createFromParcel: id, label, description, then enabled as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(label)
        writeString(description)
        writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because runtime classes are compared, a subclass instance never equals a plain
        // SettingsListItem, even when all fields match.
        if (javaClass != other?.javaClass) return false

        other as SettingsListItem

        if (id != other.id) return false
        if (label != other.label) return false
        if (description != other.description) return false
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsListItem> = SettingsListItemCreator()
    }

    class SettingsListItemCreator : Parcelable.Creator<SettingsListItem> {
        /**
         * The two !! calls throw if id or label came back null from the parcel.
         */
        override fun createFromParcel(parcel: Parcel): SettingsListItem = SettingsListItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<SettingsListItem>(size)
    }
}
