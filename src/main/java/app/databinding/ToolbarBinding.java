/*
 * Holds the app bar, content container, toolbar and title view of policy_activity, which a
 * subclass fills once through the protected constructor. There are no inflate or bind methods
 * here, so instances come only from such a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding of policy_activity: a toolbar in its app bar over one text, in a coordinator layout
 * that takes the bottom inset.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout contentContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The view arguments must come in this order: app bar, container, toolbar, then title.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout contentContainer
        , Toolbar toolbar
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
