package pricefilter

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data object PriceValueType : Parcelable, SearchPattern {
    /**
     * A whole amount followed by its three-letter currency code, as Price2 writes it, e.g.
     * "120EUR".
     */
    override fun pattern(): Regex = "\\d+[A-Z]{3}".toRegex()
}
