package app.data

/**
 * Sealed root, so all outcomes live in this module and package.
 */
sealed class FortuneOutcome
