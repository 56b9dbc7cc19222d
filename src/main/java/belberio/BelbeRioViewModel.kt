/*
 * Keeps the service items in an ObservableField that the fragment observes, and logs each add,
 * remove or option action through the tracker. Changes are made on a copy of the list whose items
 * are mutated in place and then set back into the field. Pressing back navigates with the joined
 * keys, and picking an option navigates with the chosen item.
 */
package belberio

import androidx.databinding.ObservableField
import com.teldevo.shared.common.tracking.TrackingScreen
import app.ui4.BaseViewModel
import app.bookingitems.BookableServiceItem
import app.navigation.flow.ChangeOptionsResult
import app.navigation.flow.SearchParamsResult
import app.navigation.flow.StepsFragmentNavigation
import app.tracking.Tracker

class BelbeRioViewModel(tracker: Tracker, serviceItems: List<BookableServiceItem>) : BaseViewModel(tracker) {

    val serviceItems = ObservableField<List<BookableServiceItem>>(serviceItems)
    /**
     * serviceItems must be declared above this line because isTopLevelOnly reads it during
     * initialization, so the screen is fixed at construction.
     */
    private val trackingScreen = if (isTopLevelOnly) TrackingScreen.BOOKABLE_SERVICES else TrackingScreen.BOOKABLE_SERVICES_OPTIONS

    private val joinServiceIds: String
        get() = serviceItems.get()?.mapNotNull { it.getKey() }?.joinToString(":") ?: ""

    private fun setItemSelected(itemId: String, selected: Boolean) {
        // The copy shares its item objects with the old list, so increment and decrement change
        // them there too. An unknown id leaves everything as it was.
        val mutableItems = serviceItems.get()?.toMutableList() ?: return

        val index = mutableItems.indexOfFirst { it.id == itemId }
        if (index < 0) {
            return
        }

        if (selected) mutableItems[index].increment()
        else mutableItems[index].decrement()
        serviceItems.set(mutableItems)
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press.
        navigate(SearchParamsResult(joinServiceIds))
        return true
    }

    override fun getTrackingScreen(): TrackingScreen {
        return trackingScreen
    }

    // True when at least one item has no parent, i.e. the list is not an options list
    val isTopLevelOnly: Boolean
        get() = serviceItems.get()?.any { it.parentId == null } ?: false

    fun onItemRemoved(item: BookableServiceItem) {
        setItemSelected(item.id, false)
        getTracker().beginScreen(getTrackingScreen())
            .withCategoryActionLabel("bookable_services", "minus").send()
    }

    fun onItemAdded(item: BookableServiceItem) {
        setItemSelected(item.id, true)
        getTracker().beginScreen(getTrackingScreen())
            .withCategoryActionLabel("bookable_services", "plus").send()
    }

    val title get() = serviceItems.get()?.firstOrNull()?.parentLabel


    fun onOptionSelected(item: BookableServiceItem) {
        val items = serviceItems.get()?.toMutableList() ?: return
        // All items are cleared before the match is looked up, so a successful call leaves exactly
        // one item selected.
        items.forEach {
            it.setSelected(false)
        }

        val itemIndex = items.indexOfFirst { it.id == item.id }
        if (itemIndex < 0) {
            return
        }
        items[itemIndex].setSelected(true)
        serviceItems.set(items)
        getTracker().beginScreen(getTrackingScreen())
            .withCategoryActionLabel("bookable_services_options", "tap").send()

        navigate(ChangeOptionsResult(items[itemIndex]))
    }

    fun onOptionsClicked(item: BookableServiceItem) {
        getTracker().beginScreen(getTrackingScreen())
            .withCategoryActionLabel("bookable_services", "options").send()
        navigate(StepsFragmentNavigation(item))
    }

    /**
     * item is an option. Its parent is found by parentId, and the option by matching its id to
     * item.id. If either is missing, nothing changes.
     */
    fun selectOption(item: BookableServiceItem) {
        // For an option with parentId "p" and id "o2", the item "p" is found; if "o2" sits at
        // index 1 of its options, setOptionIndex(1) is applied.
        val mutableItems = serviceItems.get()?.toMutableList() ?: return

        val index = mutableItems.indexOfFirst { it.id == item.parentId }
        if (index < 0) {
            return
        }

        val optionIndex = mutableItems[index].getOptions().indexOfFirst { it.id == item.id }
        if (optionIndex < 0) {
            return
        }

        mutableItems[index].setOptionIndex(optionIndex)
        serviceItems.set(mutableItems)
    }
}
