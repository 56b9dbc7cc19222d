/*
 * Android injector subcomponent whose Builder is an AndroidInjector factory.
 */
package app.csat3;

import dagger.android.AndroidInjector;

public interface CsatSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
