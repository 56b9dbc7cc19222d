/*
 * Base binding for a layout with an app bar, a toolbar and a recycler view, plus a
 * RoomInfoViewModel field for subclasses. The views are passed in by subclasses that locate them
 * in the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.screens.details.screens.RoomInfoViewModel;

public abstract class RoomInfoBindingBase extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Protected so subclass binding code can read the view model.
     */
    protected RoomInfoViewModel roomInfoViewModel;

    protected RoomInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
