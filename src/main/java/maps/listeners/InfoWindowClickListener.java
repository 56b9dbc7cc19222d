/*
 * Declares the callback InfoWindowClickListenerStub delivers, given a y2.d_2 object.
 */
package maps.listeners;

import android.os.IInterface;

public interface InfoWindowClickListener extends IInterface {
    void onInfoWindowClick(y2.d_2 markerDelegate);
}
