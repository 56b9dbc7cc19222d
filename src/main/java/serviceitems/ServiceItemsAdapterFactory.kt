/*
 * Builds and feeds the adapter of the bookable services list. Five delegates are created once,
 * with the view model's callbacks. They are registered together on the adapter's
 * BookableServiceItem registry and picked for each item by its kind. createAdapter wires the
 * registry and the selector, and setItems replaces all rows and redraws them.
 */
package serviceitems

import app.adapter.BaseAdapter
import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter
import app.bookingitems.BookableServiceItem
import app.bookingitems.BookableServiceItem.ItemKind
import app.ui.offers.BasicItemDelegate
import app.ui.offers.DetailsBinderHelper
import app.ui.offers.IncreaseDecreaseDelegate
import app.ui.offers.ItemClickDelegate
import app.ui.offers.RootClickDelegate
import app.ui.offers.ValueStepperDelegate
import belberio.BelbeRioViewModel

/**
 * Builds the list adapter of the bookable services screen: each service row is drawn by the delegate
 * of its kind, and the row actions go to the view model.
 */
class ServiceItemsAdapterFactory(
    private val viewModel: BelbeRioViewModel,
    private val binderHelper: DetailsBinderHelper,
) {
    /**
     * There is one adapter for the factory's whole life: createAdapter returns this same instance
     * and setItems fills it.
     */
    private val adapter = ItemAdapter()

    /**
     * In the stepper rows, the first listener is the add action and the second is the remove
     * action. Both pass the row's item to the view model.
     */
    private val addDelegate = ValueStepperDelegate(
        object : ValueStepperDelegate.ItemChangeListener {
            override fun onChange(item: BookableServiceItem) = viewModel.onItemAdded(item)
        },
        object : ValueStepperDelegate.ItemChangeListener {
            override fun onChange(item: BookableServiceItem) = viewModel.onItemRemoved(item)
        },
        binderHelper,
    )

    /**
     * The plus/minus rows use the same add-then-remove wiring as the stepper rows.
     */
    private val plusMinusDelegate = IncreaseDecreaseDelegate(
        object : IncreaseDecreaseDelegate.OnValueChangeListener {
            override fun onChange(item: BookableServiceItem) = viewModel.onItemAdded(item)
        },
        object : IncreaseDecreaseDelegate.OnValueChangeListener {
            override fun onChange(item: BookableServiceItem) = viewModel.onItemRemoved(item)
        },
        binderHelper,
    )

    /**
     * Optional rows take no callback; they are bound only through the helper.
     */
    private val optionalDelegate = BasicItemDelegate(binderHelper)

    private val optionsDelegate = RootClickDelegate(
        object : RootClickDelegate.OnItemClickListener {
            override fun onClick(item: BookableServiceItem) = viewModel.onOptionsClicked(item)
        },
        binderHelper,
    )

    private val optionElementDelegate = ItemClickDelegate(
        object : ItemClickDelegate.OnItemClickListener {
            override fun onClick(item: BookableServiceItem) = viewModel.onOptionSelected(item)
        },
        binderHelper,
    )

    fun createAdapter(): ItemAdapter {
        // selectBy picks by delegate class, so each registered delegate must be of a different
        // class. The choice goes through delegateFor, so a new kind needs both a delegate here and
        // a branch there.
        adapter.getRegistry(BookableServiceItem::class.java)
            .withAdapters(addDelegate, plusMinusDelegate, optionalDelegate, optionsDelegate, optionElementDelegate)
            .selectBy { _, item -> delegateFor(item).javaClass }
        return adapter
    }

    fun setItems(items: List<BookableServiceItem>) {
        // The list is wrapped in GalleryItemsDelegate before it is set. notifyDataSetChanged then
        // rebinds every row, with no diffing.
        adapter.setItems(GalleryItemsDelegate(items))
        adapter.notifyDataSetChanged()
    }

    // A kind without its own row (UNKNOWN) is drawn as a plain optional service.
    private fun delegateFor(item: BookableServiceItem): BaseAdapter<*> = when (item.getKind()) {
        ItemKind.ADD -> addDelegate
        ItemKind.PLUS_MINUS -> plusMinusDelegate
        ItemKind.OPTIONAL, ItemKind.UNKNOWN -> optionalDelegate
        ItemKind.OPTIONS -> optionsDelegate
        ItemKind.OPTIONS_ELEMENT -> optionElementDelegate
    }
}
