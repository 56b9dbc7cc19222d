/*
 * Builds ACTION_VIEW intents carrying google.navigation URIs, either from coordinates or from free
 * query text.
 */
package app.maps;

import android.content.Intent;
import android.net.Uri;

import com.teldevo.shared.common.model.filters.LatLon;

/**
 * Creates google maps intents.
 */
public abstract class MapIntents {

    public static Intent createNavigationIntent(LatLon latLng) {
        // Example: lat 52.5 and lon 13.4 give the query "52.5,13.4".
        return createNavigationIntentFromQuery(latLng.getLat()
                + "," + latLng.getLon());
    }

    public static Intent createNavigationIntentFromQuery(String query) {
        // The query is inserted unescaped, because Uri.parse does no encoding.
        Uri uri = Uri.parse("google.navigation:q=" + query);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

}
