/*
 * Enumerates the two feedback answers, YES and NO. Each is parceled by its constant name and
 * rebuilt with valueOf.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable

enum class FeedbackType(private val value: String) : Parcelable {

    //
    // Values
    //

    YES("feedback_yes"),
    NO("feedback_no"),

    ;

    //
    // Overrides
    //

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written; the string key never reaches the parcel.
        out.writeString(name)
    }

    //
    // Companion
    //

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackType> = FeedbackTypeCreator()

        private class FeedbackTypeCreator : Parcelable.Creator<FeedbackType> {
            override fun createFromParcel(parcel: Parcel): FeedbackType {
                // Throws IllegalArgumentException when the string is null or matches no constant,
                // including a case mismatch such as yes.
                return valueOf(requireNotNull(parcel.readString()))
            }

            override fun newArray(size: Int): Array<FeedbackType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
