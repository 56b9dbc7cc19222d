/*
 * Adapts CsatViewModelFactory to the FragmentState interface, so that a CsatSheetViewModel can be
 * built from a SavedStateHandle. create(factory) hands this adapter out wrapped as a Provider.
 */
package app.csat3;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.csat.sheet.CsatSheetViewModel;

import fragmentviewmodel.FragmentState;

public final class CsatViewModelProvider implements FragmentState {

    private final CsatViewModelFactory factory;

    /**
     * Package-private, so outside code gets instances only through the static create.
     */
    CsatViewModelProvider(CsatViewModelFactory factory) {
        this.factory = factory;
    }

    /**
     * Wraps a new provider with InstanceFactory.a and returns the result as Provider.
     */
    public static Provider create(CsatViewModelFactory factory) {
        return InstanceFactory.create(new CsatViewModelProvider(factory));
    }

    @Override
    public CsatSheetViewModel create(SavedStateHandle savedStateHandle) {
        return this.factory.createViewModel(savedStateHandle);
    }
}
