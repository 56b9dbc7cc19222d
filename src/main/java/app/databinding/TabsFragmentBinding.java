/*
 * Gives code that already holds an inflated tabs_fragment view access to its bottom navigation and
 * compose view. There is no inflate method, so bind is the only entry point here. The one-argument
 * bind adds the default binding component, and the library's concrete subclass fills both fields.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.bottomnav.BottomNavigationView;

/**
 * Binding of the main tabs screen (tabs_fragment): the bottom navigation and the compose view over the tabs.
 * Declares no variables.
 */
public abstract class TabsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView tfBottomNavigation;
    @NonNull
    public final ComposeView composeView;

    protected TabsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView tfBottomNavigation
        , ComposeView composeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tfBottomNavigation = tfBottomNavigation;
        this.composeView = composeView;
    }

    @NonNull
    public static TabsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabsFragmentBinding bind(@NonNull View view, Object component) {
        // The layout id tells the library which binding to build for this view.
        return (TabsFragmentBinding) ViewDataBinding.bind(component, view, LayoutIds.tabs_fragment);
    }
}
