package app.listing

/**
 * Cannot be instantiated, and the private constructor blocks subclasses declared outside this
 * class.
 */
abstract class SearchUtils private constructor() {
    /**
     * Looks a cached offer up by its id.
     */
    data class OfferIdArgs(val id: String) : SearchUtils()
}
