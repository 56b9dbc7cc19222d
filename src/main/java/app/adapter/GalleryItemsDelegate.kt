package app.adapter

/**
 * The list of items an [ItemAdapter] shows. Items of any class may be mixed; the adapter picks
 * the delegate registered for each item's class.
 */
class GalleryItemsDelegate @JvmOverloads constructor(
    items: Collection<*> = emptyList<Any>(),
) : ArrayList<Any?>(items)
