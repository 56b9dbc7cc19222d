/*
 * Hands out random identifiers: standard UUID strings, or 16-character alphanumeric ids from one
 * shared RandomString.
 */
package app.search.util

import java.util.UUID

object IdGenerator {

    private const val ID_LENGTH = 16
    private val generator = RandomString.create(ID_LENGTH)

    @JvmStatic
    fun randomUuid(): String = UUID.randomUUID().toString()

    fun nextId(): String = generator.next()
}
