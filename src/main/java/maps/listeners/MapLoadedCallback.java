/*
 * Declares the argument-free callback that MapLoadedCallbackStub delivers on transaction code 1.
 */
package maps.listeners;

import android.os.IInterface;

public interface MapLoadedCallback extends IInterface {
    void onMapLoaded();
}
