/*
 * Declares the callback GroundOverlayClickListenerStub delivers, given a y2.u_2 object.
 */
package maps.listeners;

import android.os.IInterface;

public interface GroundOverlayClickListener extends IInterface {
    void onGroundOverlayClick(y2.u_2 groundOverlayDelegate);
}
