package app.map2;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import app.di.orders.SearchDataViewModel;

import com.teldevo.feature.map.screen.MapViewModel;

import fragmentviewmodel.ViewModelFactory;

public final class MapViewModelFactory implements ViewModelFactory {
    private final MapComponent component;

    MapViewModelFactory(MapComponent mapComponent) {
        this.component = mapComponent;
    }

    public static f_2 create(MapComponent mapComponent) {
        return d_2.a(new MapViewModelFactory(mapComponent));
    }

    @Override // fragmentviewmodel.ViewModelFactory
    public MapViewModel create(SavedStateHandle savedStateHandle, SearchDataViewModel searchDataViewModel) {
        return this.component.createViewModel(searchDataViewModel, savedStateHandle);
    }
}
