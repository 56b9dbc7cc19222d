/*
 * Shows one location on a map, either an offer's geo location or a bare coordinate with an
 * optional title and subtitle, packed into intent extras by the two factory methods. The activity
 * builds DetailsMapViewModel from those extras and hands all map work to a DetailsMapDelegate,
 * forwarding each lifecycle and saved-state call to it. When the map view delivers a map through
 * showOffer, the delegate attaches to it, configures it, applies the map type and places the
 * marker. A switch picks the map type, and the options menu offers external directions when some
 * app can handle them.
 */
package com.teldevo.ui.screens.detailsmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevo.MainApplication;
import com.teldevo.R;
import app.ui4.BaseActivity2;
import com.teldevo.common.util.LifecycleTransformers;
import com.teldevo.common.util.navigation.DirectionsIntents;
import com.teldevo.data.models.Offer;
import com.teldevo.shared.common.model.filters.LatLon;
import com.teldevo.databinding.DetailsMapActivityBinding;
import com.teldevo.errorhandling.category.ErrorCategory;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.ui.views.MapActivityCallbacks;
import com.teldevo.ui.views.MapView;

import g.a.d0.c.a;

public class DetailsMapActivity extends BaseActivity2<DetailsMapActivityBinding, DetailsMapViewModel> implements MapActivityCallbacks {

    /**
     * Created with the activity and reused for every lifecycle forward and map callback, so all of
     * them reach the same delegate state.
     */
    private final DetailsMapDelegate mapDelegate = new DetailsMapDelegate();

    public static @NonNull Intent newIntentForOffer(@NonNull Context context, @NonNull Offer selectedOffer, @IntRange(from = 0) int position) {
        final Intent intent = new Intent(context, DetailsMapActivity.class);
        intent.putExtra("offer", selectedOffer);
        intent.putExtra("position", position);
        // Title, subtitle and geo location are copied out of the offer, so both factories fill the
        // same keys and createViewModel can read them without an offer.
        intent.putExtra("geoLocation", selectedOffer.getGeoLocation());
        intent.putExtra("title", selectedOffer.getTitle());
        intent.putExtra("subtitle", selectedOffer.getShortLocation());
        return intent;
    }

    public static @NonNull Intent newIntentForLocation(@NonNull Context context, @NonNull LatLon location, @Nullable String title, @Nullable String subtitle) {
        final Intent intent = new Intent(context, DetailsMapActivity.class);
        // No offer extra is set here, so for a plain location createViewModel reads a null offer
        // and position 0.
        intent.putExtra("position", 0);
        intent.putExtra("geoLocation", location);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        return intent;
    }

    @Override
    protected boolean shouldCreate(@Nullable final Bundle savedInstanceState) {
        final LatLon geoLocation = getIntent().getParcelableExtra("geoLocation");
        if (geoLocation == null) {
            // A missing geoLocation is recorded as a categorized NullPointerException under
            // "other", and false is returned instead of opening a map with no marker position.
            CategorizedException.ofError(new NullPointerException("The coordinates for the location of the details map marker are missing. The map could not be opened."))
                    .withCategory(ErrorCategory.of("other"))
                    .getLocation();
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        MainApplication.requireAppComponent().injectDetailsMapActivity(this);
        super.onCreate(savedInstanceState);
        // The map view is taken from the binding after super.onCreate and given the state stored
        // by onSaveInstanceState. It is then asked for its map, with this activity as the callback
        // that receives showOffer.
        mapDelegate.onCreate(getBinding().mapView, savedInstanceState);
        getBinding().mapView.requestMap(this);
    }

    @Override
    protected void bindViewModel(@NonNull DetailsMapActivityBinding u, @NonNull DetailsMapViewModel v) {
        apply(u.toolbar, true, true, false, R.drawable.ic_arrow_left_light_24dp);

        // When the delegate disables the switch it is set to GONE, so it takes no layout space.
        u.mapTypeSwitch.setVisibility(mapDelegate.isMapTypeSwitchEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected @NonNull DetailsMapViewModel createViewModel(@Nullable final Bundle savedInstanceState) {
        final Offer offer = getIntent().getParcelableExtra("offer");
        // Defaults to -1 when the extra is absent.
        final int position = getIntent().getIntExtra("position", -1);
        final LatLon geoLocation = getIntent().getParcelableExtra("geoLocation");
        final String title = getIntent().getStringExtra("title");
        final String subtitle = getIntent().getStringExtra("subtitle");

        return new DetailsMapViewModel(viewModelDependencies, geoLocation, title, subtitle, offer, position);
    }

    @Override
    public void showOffer(@NonNull MapView map) {
        // No map setup happens once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        mapDelegate.attach(map);
        mapDelegate.configure(this, getViewModel(), map);

        // The switch is subscribed first, and then applyMapType is also called directly with
        // isChecked(), so the map matches the switch's current state without waiting for a change.
        observeMapType(map);
        mapDelegate.applyMapType(map, getBinding().mapTypeSwitch.isChecked());

        mapDelegate.showMarker(this, map, getViewModel().getGeoLocation(), getViewModel().getMarkerInfo());
    }

    private void observeMapType(@NonNull MapView map) {
        // The subscription is tied through LifecycleTransformers.bind to the view model and the
        // map view, and each value goes to onMapTypeChanged with the same map.
        getBinding().mapTypeSwitch.checkedChanges().q(LifecycleTransformers.bind(getViewModel(), getBinding().mapView)).x().i0(a.a()).z0(mapType -> onMapTypeChanged(map, mapType));
    }

    private void onMapTypeChanged(MapView map, Boolean mapType) throws Exception {
        mapDelegate.applyMapType(map, mapType);
        // A checked switch maps to "normal" and an unchecked one to "hybrid". For example, turning
        // the switch off applies false to the map and stores "hybrid" on the view model.
        getViewModel().setMapType(mapType ? "normal" : "hybrid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapDelegate.onResume(getBinding().mapView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapDelegate.onPause(getBinding().mapView);
    }

    @Override
    protected void onDestroy() {
        // The delegate releases the map before super.onDestroy runs.
        mapDelegate.onDestroy(getBinding().mapView);
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mapDelegate.onLowMemory(getBinding().mapView);
        super.onLowMemory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.details_map_activity, menu);
        // The directions item is hidden when no installed activity resolves the directions intent
        // for this location.
        if (DirectionsIntents.create(getViewModel().getGeoLocation()).resolveActivity(getPackageManager()) == null) {
            menu.findItem(R.id.menu_directions).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_directions:
                // The view model is told about the selection first, and then the same directions
                // intent checked in onCreateOptionsMenu is started.
                getViewModel().onDirectionsSelected();
                startActivity(DirectionsIntents.create(getViewModel().getGeoLocation()));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state is written into the same bundle after super, and it comes back as
        // savedInstanceState to mapDelegate.onCreate.
        mapDelegate.onSaveInstanceState(getBinding().mapView, outState);
    }

    @Override
    protected @LayoutRes int getLayoutId() {
        return R.layout.details_map_activity;
    }
}
