/*
 * Drives the country picker: countries from the settings repository become selectable items, and
 * tapping a new one saves it asynchronously through EnvironmentSettings while a loading flag is
 * shown. Success pops the back stack and posts a CloseEvent, and failure clears loading and shows
 * a toast.
 */
package com.teldevo.ui.screens.profile.settings

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.teldevo.shared.common.tracking.TrackingScreen
import data.SettingsRepository
import environment.Country
import environment.EnvironmentSettings
import errors.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import navigation.CloseEvent
import settings.CountryItem
import settings.ListViewModel
import settings.SelectableItem
import tracking.TrackingScreenAnnotation
import tracking.ViewModelDependencies

@TrackingScreenAnnotation(TrackingScreen.COUNTRY_SELECTION)
class CountryListViewModel(
    private val fragment: Fragment,
    tracker: ViewModelDependencies,
    private val settingsData: SettingsRepository,
    private val environmentSettings: EnvironmentSettings
) : ListViewModel(fragment.requireActivity(), tracker) {

    /**
     * Tapping the current country only pops back. A new choice is tracked and saved, loading turns
     * true on subscribe, and both callbacks run on the main thread.
     */
    override fun onItemSelected(item: SelectableItem) {
        if (item.selected.get()) {
            popBack()
            return
        }
        dependencies.analytics.event("settings_change", "change_country", item.id).send()
        // The cast assumes every item comes from mapCountry, so any other SelectableItem type
        // throws ClassCastException.
        environmentSettings.setCountry((item as CountryItem).country)
            .doOnSubscribe { loading.set(true) }
            .compose(singleTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onCountryUpdated, ::showError)
    }

    override fun fetchItems() = settingsData.countries()

    override fun createMapper() = Function(::mapCountry)

    private fun mapCountry(country: Country) =
        CountryItem(country, country.code == environmentSettings.termsUrl)

    /**
     * Does nothing without an activity. The back stack is popped only while the activity isn't
     * finishing and the fragment isn't detached, but CloseEvent is posted either way.
     */
    private fun onCountryUpdated(environmentSettings: EnvironmentSettings) {
        fragment.activity?.let {
            if (!it.isFinishing && !fragment.isDetached) {
                popBack()
            }
            post(CloseEvent())
        }
    }

    /**
     * Clearing loading first lets the list be used again after the failure.
     */
    private fun showError(throwable: Throwable) {
        loading.set(false)
        Toast.makeText(context, ErrorMessages.forError(context, throwable).localizedMessage, Toast.LENGTH_LONG)
            .show()
    }

    private fun popBack() {
        fragment.fragmentManager?.popBackStack()
    }
}
