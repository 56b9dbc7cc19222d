/*
 * Describes a story element the app cannot show: its type is always UNSUPPORTED, it holds no data,
 * and it can still be written to and read back from a Parcel.
 */
package com.teldevo.feature.story.model.elements

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.StoryElement

internal class UnsupportedStoryElement() : StoryElement, Parcelable {
    override val storyElementType: StoryElement.Type
        get() = StoryElement.Type.UNSUPPORTED

    override val version: String
        get() = ""

    override fun describeContents() = 0

    /**
     * Writes a single int so that createFromParcel has a value to consume. The two methods must
     * stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UnsupportedStoryElement> {
        override fun createFromParcel(parcel: Parcel): UnsupportedStoryElement {
            // Discards the int that writeToParcel wrote, which keeps the parcel's read position
            // aligned for any data that follows.
            parcel.readInt()
            return UnsupportedStoryElement()
        }

        override fun newArray(size: Int): Array<UnsupportedStoryElement?> {
            return arrayOfNulls(size)
        }
    }
}
