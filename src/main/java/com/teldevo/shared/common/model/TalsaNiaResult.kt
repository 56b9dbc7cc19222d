/*
 * Models question-and-answer content, in which each Content pairs a type string with a question
 * Entry and an answer Entry. Each Entry holds EntryContent items, each made of a paragraph and an
 * optional list of PlaceholderPart. Only Entry and EntryContent implement Parcelable. An Entry
 * writes its item count and then each EntryContent in turn. Each EntryContent writes its
 * paragraph, a 0/1 flag for parts, and when present the parts' count and items. The readers
 * consume the same sequence from one shared parcel position.
 */
package com.teldevo.shared.common.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class TalsaNiaResult(
    val content: List<Content>,
) {

    data class Content(
        val type: String,
        val question: Entry,
        val answer: Entry,
    )

    @SuppressLint("ParcelCreator")
    data class Entry(
        val content: List<EntryContent>,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * An empty list writes only 0 and reads back as an empty list.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(content.size)
            content.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Entry> {
            override fun createFromParcel(parcel: Parcel): Entry {
                // The count written by writeToParcel sizes the list and sets how many items are
                // read, so nested reads stay in step.
                val size = parcel.readInt()
                val list = ArrayList<EntryContent>(size).apply {
                    repeat(size) { add(EntryContent.CREATOR.createFromParcel(parcel)) }
                }
                return Entry(list)
            }

            override fun newArray(size: Int): Array<Entry?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class EntryContent(
        val paragraph: String,
        val parts: List<PlaceholderPart>?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(paragraph)
            // The flag keeps null apart from empty: null writes 0, while an empty list writes 1
            // then 0.
            if (parts == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(parts.size)
                parts.forEach { it.writeToParcel(dest, flags) }
            }
        }

        companion object CREATOR : Parcelable.Creator<EntryContent> {
            override fun createFromParcel(parcel: Parcel): EntryContent {
                val paragraph = parcel.readString()
                val parts = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<PlaceholderPart>(size).apply {
                        repeat(size) { add(PlaceholderPart.CREATOR.createFromParcel(parcel)) }
                    }
                }
                // paragraph is non-null here, so a null read from the parcel throws
                // NullPointerException at the !!.
                return EntryContent(paragraph!!, parts)
            }

            override fun newArray(size: Int): Array<EntryContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
