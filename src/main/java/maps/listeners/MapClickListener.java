/*
 * Declares the callback MapClickListenerStub delivers, given a LatLng read from the parcel.
 */
package maps.listeners;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {
    void onMapClick(LatLng latLng);
}
