/*
 * Bundles the base url, language, currency, two sets of long-tail A/B value names and an optional
 * auth token, and can be passed through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: the three value objects, each
 * name set as a count followed by its strings, then a presence flag and the token. Any change on
 * one side has to be mirrored on the other, or later fields are read from the wrong position.
 */
package app.provider.holder

import android.os.Parcel
import android.os.Parcelable
import app.data2.AuthToken
import app.data2.UrlString
import app.settings.Currency
import app.settings.Language
import java.util.LinkedHashSet

data class EnvironmentConfig(
    val baseUrl: UrlString,
    val language: Language,
    val currency: Currency,
    val longTailAbValueNames: Set<String>,
    val activeLongTailAbValueNames: Set<String>,
    val authToken: AuthToken?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        baseUrl.writeToParcel(out, flags)
        language.writeToParcel(out, flags)
        currency.writeToParcel(out, flags)
        // Each set is written as its size followed by the elements, so the reader knows how many
        // strings to take.
        out.writeInt(longTailAbValueNames.size)
        for (name in longTailAbValueNames) {
            out.writeString(name)
        }
        out.writeInt(activeLongTailAbValueNames.size)
        for (name in activeLongTailAbValueNames) {
            out.writeString(name)
        }
        // The nullable token is preceded by an int flag: 0 means absent, and 1 means the token's
        // own fields follow.
        authToken.let { token ->
            if (token == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                token.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnvironmentConfig> = object : Parcelable.Creator<EnvironmentConfig> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): EnvironmentConfig {
                val baseUrl = UrlString.CREATOR.createFromParcel(parcel)
                val language = Language.CREATOR.createFromParcel(parcel)
                val currency = Currency.CREATOR.createFromParcel(parcel)
                val longTailCount = parcel.readInt()
                // A LinkedHashSet keeps the order the names were written in; readString can return
                // null, hence the String? element type and the cast below.
                val longTailAbValueNames = LinkedHashSet<String?>(longTailCount)
                repeat(longTailCount) {
                    longTailAbValueNames.add(parcel.readString())
                }
                val activeLongTailCount = parcel.readInt()
                val activeLongTailAbValueNames = LinkedHashSet<String?>(activeLongTailCount)
                repeat(activeLongTailCount) {
                    activeLongTailAbValueNames.add(parcel.readString())
                }
                // A leading 0 marks a missing auth token
                val authToken = if (parcel.readInt() == 0) null else AuthToken.CREATOR.createFromParcel(parcel)
                return EnvironmentConfig(
                    baseUrl,
                    language,
                    currency,
                    longTailAbValueNames as Set<String>,
                    activeLongTailAbValueNames as Set<String>,
                    authToken
                )
            }

            // Required by Parcelable.Creator; returns an array of the given size filled with
            // nulls.
            override fun newArray(size: Int): Array<EnvironmentConfig?> = arrayOfNulls(size)
        }
    }
}
