/*
 * Common base type for referrer events, such as a referrer info change.
 */
package app.referrer

sealed class ReferrerEvent
