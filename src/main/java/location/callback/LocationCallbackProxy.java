/*
 * Client-side wrapper that presents a remote IBinder as an ILocationCallback under the descriptor
 * shared with LocationCallbackStub; asInterface returns it when the binder has no local object in
 * this process.
 */
package location.callback;

import android.os.IBinder;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.support.BinderProxy;

public final class LocationCallbackProxy extends BinderProxy implements ILocationCallback {

    /**
     * Package-private, so instances come from LocationCallbackStub.asInterface rather than from
     * outside callers.
     */
    LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        throw null;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        throw null;
    }

    @Override
    public final void onNoLocation() {
        throw null;
    }
}
