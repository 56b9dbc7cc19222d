/*
 * Declares an empty sealed class, which cannot be instantiated directly.
 */
package app.conversation.model

internal sealed class NonInstantiableBase
