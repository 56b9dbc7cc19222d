package app.query

/**
 * How far an offer of a search has been loaded.
 */
enum class LoadState {
    /** Not requested yet. */
    NOT_LOADED,

    /** Loaded completely. */
    LOADED,

    /** Loaded, but the offer is still being completed, so it is loaded again later. */
    LOADED_DIRTY,

    /** The backend has not finished the offer yet; no offer is held. */
    INCOMPLETE,

    /** The backend has no such offer. */
    NOT_AVAILABLE,
}
