/*
 * Grid lookup for media that uses two columns on wide screens and one otherwise, where every item,
 * cast to Media, takes one span.
 */
package grid

import com.teldevo.shared.common.model.Media

internal class MediaSpanSizeLookup(
    itemProvider: ItemProvider,
) : BaseSpanSizeLookup(itemProvider) {

    override fun spanCount(isWide: Boolean): Int {
        return if (isWide) 2 else 1
    }

    public override fun spanSizeOf(item: Any): Int {
        return spanSizeOf(item as Media)
    }

    protected fun spanSizeOf(item: Media): Int {
        return 1
    }
}
