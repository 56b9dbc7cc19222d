/*
 * Parcelable search list settings, built through Builder, which stamps each built config with an
 * id from UuidGenerator. The parcel holds the id, the parameters, the alternatives flag as an int
 * and the mode, and CREATOR must read them back in that order.
 */
package app.searchlist

import android.os.Parcel
import android.os.Parcelable
import app.data2.UuidGenerator
import app.search.parameters.SearchParameters

data class SearchListConfig(
    val searchListId: String,
    val searchParameters: SearchParameters,
    val alternativesEnabled: Boolean,
    val mode: EnvironmentType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchListId)
        // This writes the class name with the value, so the reader must use readParcelable with a
        // class loader.
        out.writeParcelable(searchParameters, flags)
        // Stored as 1 or 0; reading treats any nonzero value as true.
        out.writeInt(if (alternativesEnabled) 1 else 0)
        mode.writeToParcel(out, flags)
    }

    override fun toString(): String {
        return "SearchListConfig(" +
                "searchListId=$searchListId, " +
                "searchParameters=$searchParameters, " +
                "alternativesEnabled=$alternativesEnabled, " +
                "mode=$mode" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<SearchListConfig> {
        /**
         * A null id or null parameters throws IllegalArgumentException instead of building a
         * partial config.
         */
        override fun createFromParcel(parcel: Parcel) = SearchListConfig(
            requireNotNull(parcel.readString()),
            requireNotNull(
                parcel.readParcelable(SearchListConfig::class.java.classLoader)
            ),
            parcel.readInt() != 0,
            EnvironmentType.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchListConfig>(size)
    }

    /**
     * Builder for [SearchListConfig].
     */
    class Builder(
        private var searchParameters: SearchParameters = SearchParameters.empty,
        private var alternativesEnabled: Boolean = false,
        private var mode: EnvironmentType = EnvironmentType.PRODUCTION
    ) {

        /** Sets the [SearchParameters] that are used for the search. */
        fun setSearchParameters(searchParameters: SearchParameters) = apply {
            // apply returns the builder itself, so setter calls chain.
            this.searchParameters = searchParameters
        }

        /** Enables/disables alternatives. Disabled by default. */
        fun setAlternativesEnabled(alternativesEnabled: Boolean) = apply {
            this.alternativesEnabled = alternativesEnabled
        }

        /**
         * The id comes from UuidGenerator at each call, not from the builder, so equal builders
         * can yield configs with different ids.
         */
        fun build() = SearchListConfig(
            UuidGenerator.generate(),
            searchParameters,
            alternativesEnabled,
            mode
        )

        /**
         * Compares only the three settings; the id does not exist until build.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (searchParameters != other.searchParameters) return false
            if (alternativesEnabled != other.alternativesEnabled) return false
            if (mode != other.mode) return false

            return true
        }

        /**
         * Combines the same three fields as equals, so equal builders hash equally.
         */
        override fun hashCode(): Int {
            var result = searchParameters.hashCode()
            result = 31 * result + alternativesEnabled.hashCode()
            result = 31 * result + mode.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(searchParameters=$searchParameters, alternativesEnabled=$alternativesEnabled, mode=$mode)"
        }
    }
}
