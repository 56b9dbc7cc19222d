package app.searchlist

/**
 * Sealed and so abstract; only same-package subclasses can extend it.
 */
internal sealed class SearchListUtils
