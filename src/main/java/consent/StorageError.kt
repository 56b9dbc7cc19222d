/*
 * Defines named storage error identifiers. Each factory returns one instance created once in the
 * companion, so repeated calls give the same object.
 */
package consent

import app.sdk.NamedIdentifier

class StorageError(value: String) : NamedIdentifier(value) {
    companion object {
        private val repoDbError = StorageError("repo_db")
        private val invalidDataError = StorageError("invalid_data")
        private val invalidContextError = StorageError("invalid_context")

        fun invalidContext(): StorageError = invalidContextError
        fun invalidData(): StorageError = invalidDataError
        fun repoDb(): StorageError = repoDbError
    }
}
