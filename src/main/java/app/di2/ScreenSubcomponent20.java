/*
 * Adds no members to AndroidInjector; its nested Factory adds none either.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface ScreenSubcomponent20 extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory {}
}
