/*
 * Declares the callback MapLongClickListenerStub delivers, given a LatLng read from the parcel.
 */
package maps.listeners;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
    void onMapLongClick(LatLng latLng);
}
