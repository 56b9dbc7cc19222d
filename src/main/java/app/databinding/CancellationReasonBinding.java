/*
 * Holds typed references to the cancellation-reason screen's views, assigned once in the
 * constructor, plus a view model field that a subclass fills through setViewModel; the views cover
 * the app bar and toolbar, a search field, a list with its empty and loading states, a title and a
 * submit button.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.cancellation.steps.CancellationReasonStepViewModel;

public abstract class CancellationReasonBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final AppCompatButton submitButton;

    public final CoordinatorLayout coordinatorLayout;

    public final LinearLayout listContainer;

    public final LinearLayout emptyContainer;

    public final AppCompatEditText searchEditText;

    public final LoadingDotsView loadingView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    /**
     * Protected so a subclass's setViewModel can store the model here; nothing in this class reads
     * it.
     */
    protected CancellationReasonStepViewModel viewModel;

    protected CancellationReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, AppCompatButton submitButton, CoordinatorLayout coordinatorLayout,
            LinearLayout listContainer, LinearLayout emptyContainer,
            AppCompatEditText searchEditText, LoadingDotsView loadingView,
            RecyclerView recyclerView, Toolbar toolbar, AppCompatTextView titleText) {
        // The local field count is passed to ViewDataBinding, which sizes the observable slots a
        // subclass may register with updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.coordinatorLayout = coordinatorLayout;
        this.listContainer = listContainer;
        this.emptyContainer = emptyContainer;
        this.searchEditText = searchEditText;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Each subclass decides how the model is stored, observed and rebound.
     */
    public abstract void setViewModel(CancellationReasonStepViewModel viewModel);
}
