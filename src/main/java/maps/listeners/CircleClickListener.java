/*
 * Declares the callback CircleClickListenerStub delivers, given a y2.r_2 object.
 */
package maps.listeners;

import android.os.IInterface;

public interface CircleClickListener extends IInterface {
    void onCircleClick(y2.r_2 circleDelegate);
}
