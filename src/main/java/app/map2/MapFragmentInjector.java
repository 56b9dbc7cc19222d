/*
 * Sets five dependencies on a MapFragment by assigning its fields directly, with one static setter
 * per field. Each setter only stores the given value: nothing checks for null and no setter
 * depends on another. Each field holds whatever was last assigned to it, or stays unset until its
 * setter is called.
 */
package app.map2;

import app.args.FiltersResultArgs;
import app.args.GuestsResultArgs;
import app.args.LocationResultNav;
import app.booking.summary.SearchHeaderMapper;
import app.offers.price.OfferPriceModelFactory;

import com.teldevo.feature.map.screen.MapFragment;

public abstract class MapFragmentInjector {
    public static void setCompositionPriceStateFactory(MapFragment mapFragment, OfferPriceModelFactory offerPriceModelFactory) {
        mapFragment.compositionPriceStateFactory = offerPriceModelFactory;
    }

    public static void setFiltersResultRouteFactory(MapFragment mapFragment, FiltersResultArgs filtersResultArgs) {
        mapFragment.filtersResultRouteFactory = filtersResultArgs;
    }

    public static void setGuestsResultRouteFactory(MapFragment mapFragment, GuestsResultArgs guestsResultArgs) {
        mapFragment.guestsResultRouteFactory = guestsResultArgs;
    }

    public static void setReturnLocationResultRouteFactory(MapFragment mapFragment, LocationResultNav locationResultNav) {
        mapFragment.returnLocationResultRouteFactory = locationResultNav;
    }

    public static void setSearchHeaderDataMapper(MapFragment mapFragment, SearchHeaderMapper searchHeaderMapper) {
        mapFragment.searchHeaderDataMapper = searchHeaderMapper;
    }
}
