/*
 * Holds the inflated screen's views as final fields, filled once by the constructor, plus a view
 * model slot that subclasses fill in setViewModel. getViewModel only returns what was last stored
 * there, which is null until a subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.details.InfoGroupViewModel;

/**
 * Base binding of infogroup_activity: a toolbar in its app bar over the scrolling content, which
 * holds the group's header text and its list of rows.
 */
public abstract class InfogroupActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NestedScrollView contentContainer;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Written by a subclass's setViewModel; this class only hands it back from getViewModel.
     */
    @Nullable
    protected InfoGroupViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged and gives the number of observable
     * slots a subclass may register.
     */
    protected InfogroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , NestedScrollView contentContainer
        , TextView headerText
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable InfoGroupViewModel viewModel);

    @Nullable
    public InfoGroupViewModel getViewModel() {
        return mViewModel;
    }
}
