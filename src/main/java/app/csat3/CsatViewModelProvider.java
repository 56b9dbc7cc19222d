package app.csat3;

import Ee.d_2;

import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.csat.sheet.CsatSheetViewModel;

import fragmentviewmodel.ViewModelFactory;

public final class CsatViewModelProvider implements ViewModelFactory {

    private final CsatViewModelFactory factory;

    CsatViewModelProvider(CsatViewModelFactory factory) {
        this.factory = factory;
    }

    /**
     * Wraps a new provider with d_2.a and returns the result as f_2.
     */
    public static f_2 create(CsatViewModelFactory factory) {
        return d_2.a(new CsatViewModelProvider(factory));
    }

    @Override
    public CsatSheetViewModel create(SavedStateHandle savedStateHandle) {
        return this.factory.createViewModel(savedStateHandle);
    }
}
