/*
 * Named repository error identifiers. The unsupported predicate one is thrown when a repository
 * gets an unhandled list key.
 */
package app.support.conversation

import app.sdk.NamedIdentifier

class RepoError(value: String) : NamedIdentifier(value) {
  companion object {
    val unsupportedPredicate = RepoError("repo_unsupported_predicate")

    private val DB = RepoError("repo_db")
  }
}
