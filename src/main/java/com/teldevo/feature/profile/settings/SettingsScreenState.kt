/*
 * Holds the finished settings screen, a version label plus titled sections of item rows, as a tree
 * that can be written to and rebuilt from an Android Parcel. Each level writes its own fields,
 * then writes a count followed by each child. The matching CREATOR reads the same fields in the
 * same order, so writing and reading must change together. Enum ids travel as their names.
 * Equality and hashing compare the whole tree by value, so two states with identical text are
 * equal.
 */
package com.teldevo.feature.profile.settings

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.feature.profile.settings.SettingsViewModel.State.ItemId as SettingsItemId
import com.teldevo.feature.profile.settings.SettingsViewModel.State.SectionId as SettingsSectionId

class SettingsScreenState(
    val version: String,
    val sections: List<SettingsSection>
) : Parcelable {

    /**
     * One row of a section; subtitle and value are nullable and survive parceling as null.
     */
    class SettingsItem(
        val id: SettingsItemId,
        val title: String,
        val subtitle: String?,
        val value: String?
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Field order here is the wire format that CREATOR.createFromParcel reads back; nullable
         * strings are written as-is and readString returns them as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id.name)
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeString(value)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SettingsItem) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (value != other.value) return false

            return true
        }

        /**
         * Null fields hash as 0, so items that equals treats as equal always produce the same
         * hash.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Item(id=$id, title=$title, subtitle=$subtitle, value=$value)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SettingsItem> = object : Parcelable.Creator<SettingsItem> {
                // Reads strictly in write order; valueOf throws IllegalArgumentException if the
                // stored name matches no SettingsItemId constant, and the !! on title assumes the
                // writer stored a non-null string.
                override fun createFromParcel(parcel: Parcel) = SettingsItem(
                    id = SettingsItemId.valueOf(parcel.readString()!!),
                    title = parcel.readString()!!,
                    subtitle = parcel.readString(),
                    value = parcel.readString()
                )

                override fun newArray(size: Int): Array<SettingsItem?> = arrayOfNulls(size)
            }
        }
    }

    class SettingsSection(
        val id: SettingsSectionId,
        val title: String,
        val items: List<SettingsItem>
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The size goes first so the reader knows how many items follow; items are written inline
         * with writeToParcel, not writeParcelable, so no class name is stored and the reader must
         * call SettingsItem.CREATOR directly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id.name)
            dest.writeString(title)
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SettingsSection) return false

            if (id != other.id) return false
            if (title != other.title) return false
            // List equality compares items pairwise with SettingsItem.equals, so the same items in
            // a different order make sections unequal.
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "Section(id=$id, title=$title, items=$items)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SettingsSection> = object : Parcelable.Creator<SettingsSection> {
                // List(n) runs the lambda n times in index order, each call consuming exactly one
                // item's fields from the parcel; a count of 0 yields an empty list.
                override fun createFromParcel(parcel: Parcel) = SettingsSection(
                    id = SettingsSectionId.valueOf(parcel.readString()!!),
                    title = parcel.readString()!!,
                    items = List(parcel.readInt()) { SettingsItem.CREATOR.createFromParcel(parcel) }
                )

                override fun newArray(size: Int): Array<SettingsSection?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Same layout as a section: version, then the section count, then each section inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeInt(sections.size)
        sections.forEach { it.writeToParcel(dest, flags) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsScreenState) return false

        if (version != other.version) return false
        if (sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingsScreenState(version=$version, sections=$sections)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsScreenState> = object : Parcelable.Creator<SettingsScreenState> {
            // Version must be read before the count, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel) = SettingsScreenState(
                version = parcel.readString()!!,
                sections = List(parcel.readInt()) { SettingsSection.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<SettingsScreenState?> =
                arrayOfNulls(size)
        }
    }
}
