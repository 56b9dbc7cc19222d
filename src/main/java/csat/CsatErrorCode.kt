/*
 * Defines a fixed set of named error codes, each created once and stored privately in the
 * companion object. Callers reach them only through the accessor functions. The internal
 * constructor means code outside this module cannot create new codes.
 */
package csat

import app.sdk.NamedIdentifier

class CsatErrorCode internal constructor(value: String) : NamedIdentifier(value) {
    companion object {

        private val notLoaded = CsatErrorCode("not_loaded")

        private val noRating = CsatErrorCode("no_rating")

        private val alreadyCompleted = CsatErrorCode("already_completed")

        private val ratingOutOfRange = CsatErrorCode("rating_out_of_range")

        private val repositorySaveFailed = CsatErrorCode("repository_save_failed")

        private val repositoryGetFailed = CsatErrorCode("repository_get_failed")

        private val invalidContext = CsatErrorCode("invalid_context")

        /**
         * Each accessor returns the same cached instance on every call rather than building a new
         * one.
         */
        fun alreadyCompleted() = alreadyCompleted
        fun invalidContext() = invalidContext
        fun notLoaded() = notLoaded
        fun noRating() = noRating
        fun ratingOutOfRange() = ratingOutOfRange
        fun repositoryGetFailed() = repositoryGetFailed
        fun repositorySaveFailed() = repositorySaveFailed
    }
}
