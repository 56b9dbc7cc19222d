/*
 * Receives transactions under the IOnGroundOverlayClickListener descriptor and hands the object
 * built from the incoming binder to onGroundOverlayClick.
 */
package maps.listeners;

import android.os.Parcel;

public abstract class GroundOverlayClickListenerStub extends y2.k_2 implements GroundOverlayClickListener {
    public GroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    protected final boolean r(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        y2.u_2 groundOverlayDelegate = y2.t_2.v(data.readStrongBinder());
        y2.l_2.b(data);
        onGroundOverlayClick(groundOverlayDelegate);
        // The no-exception marker is written only after the callback returns normally, and
        // returning true marks code 1 as handled.
        reply.writeNoException();
        return true;
    }
}
