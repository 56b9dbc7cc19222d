/*
 * Assigns the activity's backIconProvider field directly, so it must run before the activity first
 * reads that field.
 */
package app.talsania;

import com.teldevo.ui.screens.talsania.info.TalsaNiaInfoActivity;

import app.search.util.NavigationIconProvider;

public abstract class TalsaNiaInjector {

    public static void injectBackIconProvider(TalsaNiaInfoActivity talsaNiaInfoActivity, NavigationIconProvider navigationIconProvider) {
        talsaNiaInfoActivity.backIconProvider = navigationIconProvider;
    }
}
