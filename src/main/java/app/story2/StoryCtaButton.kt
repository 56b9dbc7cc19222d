/*
 * Represents a call-to-action button with an optional label and url plus a required type and size.
 * In the parcel the order is: label, then a url flag with the url if present, then type, then
 * size. Each nested enum keeps its JSON string in value but writes only its constant name to a
 * parcel.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

public data class StoryCtaButton(
    val label: String?,
    val url: UrlString?,
    val type: StoryCtaButtonType,
    val size: StoryCtaButtonSize,
) : Parcelable {
    /**
     * The parser matches value against JSON, while parceling uses name. Renaming a constant
     * therefore changes parcel data, and changing value changes which JSON strings are accepted.
     */
    public enum class StoryCtaButtonType(public val value: String) : Parcelable {
        WITHOUT_BUTTON("without_button"),
        READ_MORE_BUTTON("read_more_button");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        public companion object CREATOR : Parcelable.Creator<StoryCtaButtonType> {
            override fun createFromParcel(parcel: Parcel): StoryCtaButtonType {
                // checkNotNull throws IllegalStateException on a null string, and valueOf throws
                // IllegalArgumentException on a name with no matching constant.
                return valueOf(checkNotNull(parcel.readString()))
            }

            override fun newArray(size: Int): Array<StoryCtaButtonType?> {
                return arrayOfNulls(size)
            }
        }
    }

    public enum class StoryCtaButtonSize(public val value: String) : Parcelable {
        SMALL("small"),
        LARGE("large");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        public companion object CREATOR : Parcelable.Creator<StoryCtaButtonSize> {
            override fun createFromParcel(parcel: Parcel): StoryCtaButtonSize {
                // The same read rules apply as for StoryCtaButtonType: a null string or an unknown
                // name throws.
                return valueOf(checkNotNull(parcel.readString()))
            }

            override fun newArray(size: Int): Array<StoryCtaButtonSize?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // createFromParcel reads this int and calls UrlString's creator only when it is not 0.
        if (url == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            url.writeToParcel(parcel, flags)
        }
        // type and size are non-null, so they carry no flag. Their fields are written inline with
        // no class name, and createFromParcel calls their creators directly.
        type.writeToParcel(parcel, flags)
        size.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<StoryCtaButton> {
        override fun createFromParcel(parcel: Parcel): StoryCtaButton {
            return StoryCtaButton(
                label = parcel.readString(),
                url = if (parcel.readInt() == 0) null else UrlString.createFromParcel(parcel),
                type = StoryCtaButtonType.createFromParcel(parcel),
                size = StoryCtaButtonSize.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<StoryCtaButton?> {
            return arrayOfNulls(size)
        }
    }
}
