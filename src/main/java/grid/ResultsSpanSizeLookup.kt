/*
 * Grid lookup for chat results whose column count comes from the screen metrics and a card width
 * dimension. That count is used only on wide screens. Card, tile and compact items take one span,
 * and every other item fills the whole row.
 */
package grid

import android.content.Context
import app.chat.model.ChatItem
import app.resources.DimenRes
import app.search.util.ScreenMetrics

class ResultsSpanSizeLookup(
    itemProvider: ItemProvider,
    context: Context,
) : BaseSpanSizeLookup(itemProvider) {

    private val columnCount: Int = with(context) {
        ScreenMetrics.getColumnWidth(this, resources.getDimensionPixelSize(DimenRes.width_serp_card))
    }

    /**
     * Intended for places that need only the span count; any getSpanSize call throws, because its
     * provider rejects every lookup.
     */
    constructor(context: Context) : this(
        object : ItemProvider {
            override fun getItem(position: Int): Any {
                throw UnsupportedOperationException("A no-op instance used on a LayoutManager. Should only be used for internal lookup.")
            }
        },
        context
    )

    override fun spanCount(isWide: Boolean): Int {
        // A narrow screen, or a computed count below 1, falls back to one column; a wide screen
        // with columnCount 3 gives 3.
        return if (!isWide || columnCount < 1) 1 else columnCount
    }

    public override fun spanSizeOf(item: Any): Int {
        return spanSizeOf(item as ChatItem)
    }

    fun spanSizeOf(item: ChatItem): Int {
        return when {
            // These item types take a single span, all others fill the whole row
            item.type.isCardType() -> 1
            item.type.isTileType() -> 1
            item.type.isCompactType() -> 1
            else -> spanCount
        }
    }
}
