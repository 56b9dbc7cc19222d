package app.ui3

import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

/** The top bar's elevation by scroll fraction: from the initial elevation up to the scrolled one. */
class TopBarElevationCalculatorTest {

    @Test
    fun startsAtTheInitialElevationAndRisesToTheScrolledOne() {
        val calculator = TopBarElevationCalculator(2.dp, 8.dp)
        assertEquals(2f, calculator.map(0f), 0.001f)
        assertEquals(5f, calculator.map(0.5f), 0.001f)
        assertEquals(8f, calculator.map(1f), 0.001f)
    }
}
