package app.dialogs;

import android.app.Dialog;

/**
 * A handler that shows a {@link Dialog}.
 */
public interface DialogShower {

    /**
     * Show the dialog
     */
    Dialog show();
}
