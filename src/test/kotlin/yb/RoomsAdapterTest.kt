/*
 * Robolectric test that creates one view holder and binds two RoomInfo items into it in turn. The
 * first item has two icon names and the second has none. After each bind, the test counts the
 * children of the binding's tagsLayout.
 */
package yb

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.databinding.RoomInfoBinding
import com.teldevo.R
import com.teldevo.data.models.details.RoomInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomsAdapterTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A recycled row that showed a room's icons shows none for a room without icons. */
    @Test
    fun roomWithoutIconsClearsTheIconsOfTheRowsEarlierRoom() {
        val adapter = RoomsAdapter()
        adapter.replaceItems(listOf(
            RoomInfo("Double room", null, null, null, listOf("wifi", "tv")),
            RoomInfo("Single room", null, null, null, null),
        ))
        // Inflating the row under a ContextThemeWrapper gives its views the attributes of
        // AppTheme. View type 0 is passed.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 0)
        // tagsLayout is read once from the holder's binding, so both checks below look at the same
        // view across the two binds.
        val tags = DataBindingUtil.getBinding<RoomInfoBinding>(holder.itemView)!!.tagsLayout

        adapter.onBindViewHolder(holder, 0)
        // The two icon names, wifi and tv, give two child views.
        assertEquals(2, tags.childCount)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(0, tags.childCount)
    }
}
