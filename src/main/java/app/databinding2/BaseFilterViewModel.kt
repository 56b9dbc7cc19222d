/*
 * Holds the bindable state of a guest and room filter panel: observable counts, add/remove flags
 * and per-child age rows, which subclasses fill through the abstract setters. The subclasses in
 * this package end each setter by assigning buildSearchParams() to searchParamsLive, so collectors
 * of that flow get parameters derived from the current field values, while getFilterChanges
 * exposes field edits as an Rx stream.
 */
package app.databinding2

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import androidx.databinding.ObservableField
import app.messaging.ObservableFieldConverter
import com.teldevo.shared.common.search.SearchFiltersParams
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.edit
import com.teldevo.ui.views.ValueViewData
import io.reactivex.rxjava3.core.Observable

abstract class BaseFilterViewModel {
    val canAddAdult = ObservableField<Boolean>()
    val canRemoveAdult = ObservableField<Boolean>()
    val canAddChild = ObservableField<Boolean>()
    val canRemoveChild = ObservableField<Boolean>()
    val canAddPet = ObservableField<Boolean>()
    val canRemovePet = ObservableField<Boolean>()
    val adults = ObservableField<ValueViewData>()
    val children = ObservableField<ValueViewData>()
    val childrenAges = ObservableField<List<ValueViewData>>()
    val bedrooms = ObservableField<ValueViewData>()
    val bathrooms = ObservableField<ValueViewData>()
    val pets = ObservableField<ValueViewData>()
    /**
     * Declared after every field it reads, because property initializers run in order; at
     * construction it is built from still-empty fields, so subclasses reassign it once their state
     * is loaded.
     */
    val searchParamsLive = MutableStateFlow(buildSearchParams())

    /**
     * The children count is taken from the age rows (childrenAges), not from the children field.
     */
    fun buildSearchParams(): SearchParams =
        SearchFiltersParams(emptyMap()).edit()
            .adults(adults.getCount())
            .children(childrenAges.getCounts())
            .bedrooms(bedrooms.getCount())
            .bathrooms(bathrooms.getCount())
            .pets(pets.getCount())
            .toSearchParams()

    abstract fun getAdultsDescription(context: Context): String

    abstract fun getChildrenDescription(context: Context): String

    abstract fun setAdults(count: Int)

    abstract fun setChildren(count: Int)

    abstract fun setChildAge(index: Int, age: Int)

    abstract fun setBedrooms(count: Int)

    abstract fun setBathrooms(count: Int)

    abstract fun setPets(count: Int)


    /**
     * Merges five fields into one stream; childrenAges and the can* flags are not part of it.
     */
    fun getFilterChanges() = with(ObservableFieldConverter) {
        Observable.mergeArray(
            adults.toObservable(),
            children.toObservable(),
            bedrooms.toObservable(),
            bathrooms.toObservable(),
            pets.toObservable()
        )
    }

}
