/*
 * Dagger Android injector for the info sheet, with a factory-style builder.
 */
package app.di.infosheet;

import dagger.android.AndroidInjector;

public interface InfoSheetComponent extends AndroidInjector {
    interface InfoSheetComponentBuilder extends AndroidInjector.Factory {
    }
}
