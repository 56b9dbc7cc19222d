/*
 * Sealed root of the body kinds ContentBody and SerializedBody.
 */
package responses

sealed class Body
