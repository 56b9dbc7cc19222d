package app.map2;

import app.args.FiltersResultArgs;
import app.args.GuestsResultArgs;
import app.args.LocationResultNav;
import app.booking.summary.SearchHeaderMapper;
import app.offers.price.OfferPriceModelFactory;

import com.teldevo.feature.map.screen.MapFragment;

public abstract class MapFragmentInjector {
    public static void setMapPresenter(MapFragment mapFragment, OfferPriceModelFactory offerPriceModelFactory) {
        mapFragment.compositionPriceStateFactory = offerPriceModelFactory;
    }

    public static void setMapRouter(MapFragment mapFragment, FiltersResultArgs filtersResultArgs) {
        mapFragment.filtersResultRouteFactory = filtersResultArgs;
    }

    public static void setMapOverlay(MapFragment mapFragment, GuestsResultArgs guestsResultArgs) {
        mapFragment.guestsResultRouteFactory = guestsResultArgs;
    }

    public static void setMapSearch(MapFragment mapFragment, LocationResultNav locationResultNav) {
        mapFragment.returnLocationResultRouteFactory = locationResultNav;
    }

    public static void setMapCallbacks(MapFragment mapFragment, SearchHeaderMapper searchHeaderMapper) {
        mapFragment.searchHeaderDataMapper = searchHeaderMapper;
    }
}
