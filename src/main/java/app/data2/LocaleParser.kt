/*
 * Splits on underscore; anything other than exactly two parts, such as en or en_US_x, gives null.
 */
package app.data2

fun Locale2.Companion.parseLocale(value: String): Locale2? {
    val localeParts = value.split("_")
    if (localeParts.size != 2) {
        return null
    }

    return Locale2(localeParts.first(), localeParts.last())
}
