/*
 * Base for grid span lookups. Subclasses supply the column count for wide or narrow screens and
 * the span of each item, which is fetched through ItemProvider.
 */
package grid

import androidx.recyclerview.widget.GridLayoutManager
import app.util2.ScreenInfo

abstract class BaseSpanSizeLookup(
    private val itemProvider: ItemProvider,
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Read again from ScreenInfo on every access.
     */
    val spanCount: Int get() = spanCount(ScreenInfo.instance.isWide())

    protected abstract fun spanCount(isWide: Boolean): Int

    /**
     * Plain modulo that ignores item span sizes; with spanCount 2, position 5 gives column 1 and
     * row 2.
     */
    fun getColumnIndex(position: Int): Int {
        return position % spanCount
    }

    fun getRowIndex(position: Int): Int {
        return position / spanCount
    }

    protected abstract fun spanSizeOf(item: Any): Int

    override fun getSpanSize(position: Int): Int {
        return spanSizeOf(itemProvider.getItem(position))
    }

    interface ItemProvider {
        fun getItem(position: Int): Any
    }
}
