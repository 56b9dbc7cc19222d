/*
 * Single-method contract for filling an existing view with data, using a context.
 */
package app.ui.common;

import android.content.Context;
import android.view.View;

public interface ViewBinder {
    void bind(Context context, View view);
}
