/*
 * Reports whether the environment snapshot carries a non-null auth token.
 */
package app.environment2

public fun Environment.hasAuthToken(): Boolean {
  return authToken != null
}
