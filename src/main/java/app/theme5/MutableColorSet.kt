/*
 * Holds five shades, each in its own snapshot state, so writing one shade recomposes only the
 * readers of that shade.
 */
package app.theme5

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

open class MutableColorSet(
    first: Color,
    second: Color,
    third: Color,
    fourth: Color,
    fifth: Color
) : ColorSet {

    override var first: Color by mutableStateOf(first)
    override var second: Color by mutableStateOf(second)
    override var third: Color by mutableStateOf(third)
    override var fourth: Color by mutableStateOf(fourth)
    override var fifth: Color by mutableStateOf(fifth)

    /**
     * Returns a new instance with the current shades, which later writes here do not reach.
     */
    override fun copy(): ColorSet = MutableColorSet(
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        fifth = fifth
    )

    /**
     * Writes each shade into this instance in turn, so holders of this set see the new values
     * without getting a new object.
     */
    override fun assignFrom(other: ColorSet) {
        first = other.first
        second = other.second
        third = other.third
        fourth = other.fourth
        fifth = other.fifth
    }
}
