package app.di.fragments;

import dagger.android.AndroidInjector;

/**
 * Raw AndroidInjector with a nested Builder that extends AndroidInjector.Factory.
 */
public interface FragmentInjectorSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
