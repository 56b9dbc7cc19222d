/*
 * Declares the callback MapReadyCallbackStub delivers, given a FragmentInjectors delegate or null.
 */
package maps.listeners;

import android.os.IInterface;

public interface MapReadyCallback extends IInterface {
    void onMapReady(FragmentInjectors mapDelegate);
}
