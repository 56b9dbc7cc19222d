/*
 * Declares an AndroidInjector component and its nested factory type Builder; neither adds members.
 */
package app.feature.payment;

import dagger.android.AndroidInjector;

public interface FragmentComponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
