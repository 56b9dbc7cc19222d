/*
 * Lists the integrations that consent can be recorded for, each with a string value that the
 * repository stores and maps back, and makes them Parcelable by constant name.
 */
package consent

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

enum class ConsentIntegration(val value: String) : Parcelable {
    ALL_NECESSARY_SERVICES("all_necessary_services"),
    GOOGLE_ADS("google_ads"),
    META_ADS("meta_ads"),
    APPLE_ADS("apple_ads"),
    CRITEO_ADS("criteo_ads"),
    MICROSOFT_ADS("microsoft_ads"),
    TIKTOK_ADS("tiktok_ads"),
    REMERGE_ADS("remerge_ads"),
    X_ADS("x_ads"),
    RELIZ_ADS("reliz_ads");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentIntegration> = ConsentIntegrationCreator()

        /**
         * Used when reading stored rows; returns null for an unknown value so the caller can raise
         * its own error.
         */
        fun fromValue(string: String) = entries.firstOrNull { it.value == string }

        class ConsentIntegrationCreator : Parcelable.Creator<ConsentIntegration> {
            /**
             * Reads the constant name from writeToParcel, not value; valueOf throws for a name not
             * in this enum.
             */
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ConsentIntegration>(size)
        }
    }
}
