/*
 * Holds one labelled rating with its numeric value and that value as display text.
 */
package reviews

data class MetaRating(
        val label: String,
        val value: Float,
        val valueLabel: String,
)
