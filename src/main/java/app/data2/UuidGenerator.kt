/*
 * Returns a new random type-4 UUID in its 36-character hyphenated string form.
 */
package app.data2

import java.util.UUID

internal object UuidGenerator {
	fun generate(): String {
		return UUID.randomUUID().toString()
	}
}
