/*
 * Declares the callback InfoWindowCloseListenerStub delivers, given a y2.d_2 object.
 */
package maps.listeners;

import android.os.IInterface;

public interface InfoWindowCloseListener extends IInterface {
    void onInfoWindowClose(y2.d_2 markerDelegate);
}
