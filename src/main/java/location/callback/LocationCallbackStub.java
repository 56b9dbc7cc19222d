/*
 * Receiving side of the location callback: subclasses implement the three callback methods, and
 * dispatchTransaction unpacks each incoming binder transaction and calls the matching one.
 * asInterface turns a binder into the interface, returning the local object when it lives in this
 * process and a LocationCallbackProxy otherwise.
 */
package location.callback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.support.BinderStub;
import app.support.ParcelUtil;

public abstract class LocationCallbackStub
        extends BinderStub implements ILocationCallback {

    /**
     * Must match the descriptor in LocationCallbackProxy, or lookups and transactions between the
     * two sides would not pair up.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.location.ILocationCallback";

    public LocationCallbackStub() {
        super(DESCRIPTOR);
    }

    public static ILocationCallback asInterface(IBinder iBinder) {
        IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);

        // For a remote binder queryLocalInterface yields no local object, so this check fails and
        // the proxy is returned.
        if (iInterface instanceof ILocationCallback) {
            return (ILocationCallback) iInterface;
        }

        return new LocationCallbackProxy(iBinder);
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel input, Parcel output, int flags) {
        switch (code) {
            case 1: {
                LocationResult locationResult = (LocationResult) ParcelUtil.readParcelable(input, LocationResult.CREATOR);
                // Reading of the input completes before the handler runs.
                ParcelUtil.finish(input);
                onLocationResult(locationResult);
                break;
            }
            case 2: {
                LocationAvailability locationAvailability = (LocationAvailability) ParcelUtil.readParcelable(input,
                        LocationAvailability.CREATOR);
                ParcelUtil.finish(input);
                onLocationAvailability(locationAvailability);
                break;
            }
            // Code 3 carries no payload, so nothing is read.
            case 3: {
                onNoLocation();
                break;
            }
            default: {
                // Unknown codes return false to signal the transaction was not handled.
                return false;
            }
        }
        return true;
    }
}
