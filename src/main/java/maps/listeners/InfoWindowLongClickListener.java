/*
 * Declares the callback InfoWindowLongClickListenerStub delivers, given a y2.d_2 object.
 */
package maps.listeners;

import android.os.IInterface;

public interface InfoWindowLongClickListener extends IInterface {
    void onInfoWindowLongClick(y2.d_2 markerDelegate);
}
