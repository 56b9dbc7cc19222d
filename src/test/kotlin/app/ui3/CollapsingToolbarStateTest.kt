package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The top bar's scroll behaviour as rememberTopBarScrollBehavior builds it (expanded = largeHeight,
 * collapsed = smallHeight, here at density 1) and as topBarContent feeds it the content's scrolls
 * through its nested scroll connection. Robolectric: Compose's snapshot state reads Android system properties.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CollapsingToolbarStateTest {
    private val expanded = DimensionTokens.largeHeight().value
    private val collapsed = DimensionTokens.smallHeight().value
    private val range = expanded - collapsed

    private fun preScroll(state: CollapsingState, dy: Float) =
        state.nestedScrollConnection.onPreScroll(Offset(0f, dy), NestedScrollSource.UserInput).y

    private fun postScroll(state: CollapsingState, dy: Float) =
        state.nestedScrollConnection.onPostScroll(Offset.Zero, Offset(0f, dy), NestedScrollSource.UserInput).y

    @Test
    fun scrollingUpCollapsesTheBarAndPullingDownExpandsIt() {
        val state = CollapsingToolbarState(expanded, collapsed, isScrollable = true)
        assertEquals(0f, state.collapsedFraction, 0.001f)

        // Scrolling the content up is taken by the bar first, until it is collapsed.
        assertEquals(-range / 2, preScroll(state, -range / 2), 0.001f)
        assertEquals(0.5f, state.collapsedFraction, 0.001f)
        assertEquals(-range / 2, preScroll(state, -range * 2), 0.001f)
        assertEquals(1f, state.collapsedFraction, 0.001f)
        assertEquals(0f, preScroll(state, -10f), 0.001f)

        // A downward scroll goes to the content first; the bar takes only what is left, up to its range.
        assertEquals(0f, preScroll(state, 10f), 0.001f)
        assertEquals(range, postScroll(state, range * 2), 0.001f)
        assertEquals(0f, state.collapsedFraction, 0.001f)
    }

    @Test
    fun contentThatFitsLeavesTheBarExpanded() {
        val state = CollapsingToolbarState(expanded, collapsed, isScrollable = false)

        assertEquals(0f, preScroll(state, -range), 0.001f)
        assertEquals(0f, state.collapsedFraction, 0.001f)
    }
}
