/*
 * Sealed root for request types, so every subclass must sit in this package and module.
 */
package app.searchlist

sealed class RequestBase
