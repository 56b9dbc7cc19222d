/*
 * Receives transactions under the IOnCircleClickListener descriptor and forwards them to
 * onCircleClick; subclasses supply only that method.
 */
package maps.listeners;

import android.os.Parcel;

public abstract class CircleClickListenerStub extends y2.k_2 implements CircleClickListener {
    public CircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    protected final boolean r(int code, Parcel data, Parcel reply, int flags) {
        // Any code other than 1 returns false, so the transaction is left unhandled here.
        if (code != 1) {
            return false;
        }
        y2.r_2 circleDelegate = y2.q_2.v(data.readStrongBinder());
        y2.l_2.b(data);
        onCircleClick(circleDelegate);
        reply.writeNoException();
        return true;
    }
}
