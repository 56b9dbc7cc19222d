/*
 * Adapts a MapComponent to the FactoryViewModelFactory interface. Its create method forwards the
 * SavedStateHandle and SearchDataViewModel to createViewModel, swapping them into the component's
 * argument order.
 */
package app.map2;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import app.di.orders.SearchDataViewModel;

import com.teldevo.feature.map.screen.MapViewModel;

import fragmentviewmodel.FactoryViewModelFactory;

public final class MapViewModelFactory implements FactoryViewModelFactory {
    private final MapComponent component;

    MapViewModelFactory(MapComponent mapComponent) {
        this.component = mapComponent;
    }

    /**
     * Wraps a new factory in an InstanceFactory, so the returned provider hands out that same
     * factory instance on every get.
     */
    public static Provider create(MapComponent mapComponent) {
        return InstanceFactory.create(new MapViewModelFactory(mapComponent));
    }

    @Override // fragmentviewmodel.FactoryViewModelFactory
    public MapViewModel create(SavedStateHandle savedStateHandle, SearchDataViewModel searchDataViewModel) {
        return this.component.createViewModel(searchDataViewModel, savedStateHandle);
    }
}
