package app.holder;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Factory to get a instance of snackbar
 */
public interface SnackbarFactory {

    /**
     * The error variant needs a Context as well as the view.
     */
    Snackbar makeErrorSnackbar(Throwable error, Context context, View view);

    Snackbar makeSnackbar(String message, View view);
}
