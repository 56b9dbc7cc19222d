package app.ui.helpquestion

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing a help question item with its corresponding contact option and resource ID.
 *
 * @property step The contact option associated with this help question.
 * @property labelResId The resource ID of the help question text.
 */
data class HelpQuestionItem(
    val step: ContactOption, 
    val labelResId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(step.name)
        dest.writeInt(labelResId)
    }
    
    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<HelpQuestionItem> {
            override fun createFromParcel(parcel: Parcel): HelpQuestionItem {
                // Reads in the order writeToParcel wrote: the step name first, then labelResId.
                // valueOf throws if the name is not a ContactOption constant, and !! throws on
                // null.
                return HelpQuestionItem(
                    ContactOption.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<HelpQuestionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
