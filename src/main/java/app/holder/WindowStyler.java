/*
 * Contract for styling an Android Window's status and navigation bars, with a cutout flag.
 */
package app.holder;

import android.content.Context;
import android.view.Window;

import app.booking.util.SystemBarStyle;

public interface WindowStyler {

    void applyStyle(Window window, Context context, SystemBarStyle statusBar, SystemBarStyle navigationBar, boolean cutout);

}
