/*
 * Wraps a remote IBinder as an ILocationListener under that descriptor; it declares no calls.
 */
package location.callback;

import android.os.IBinder;

import app.support.BinderProxy;

public final class LocationListenerProxy extends BinderProxy implements ILocationListener {

    LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }
}
