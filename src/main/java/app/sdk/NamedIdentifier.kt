/*
 * Abstract identifier subtype open to extension; it adds nothing beyond the string value.
 */
package app.sdk

abstract class NamedIdentifier(value: String) : Identifier(value)
