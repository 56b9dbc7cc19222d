/*
 * Dispatches code 1 under the IOnMarkerClickListener descriptor to the inherited onMarkerClick and
 * returns its boolean to the caller.
 */
package maps.listeners;

import android.os.Parcel;

public abstract class MarkerClickListenerStub extends y2.k_2 implements Offer2 {
    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    protected final boolean r(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        y2.d_2 markerDelegate = y2.c_2.v(data.readStrongBinder());
        y2.l_2.b(data);
        boolean consumed = onMarkerClick(markerDelegate);
        reply.writeNoException();
        // The result follows the no-exception marker and is written as 1 for true and 0 for false.
        reply.writeInt(consumed ? 1 : 0);
        return true;
    }
}
