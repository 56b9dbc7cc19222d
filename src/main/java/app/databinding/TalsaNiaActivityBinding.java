/*
 * Abstract binding exposing the views of a screen with an app bar and toolbar, a coordinator
 * layout, title and subtitle texts, a recycler list, a loading-dots indicator and a bottom area
 * with a help button. It has no bound variables, and bind attaches it to a view that is already
 * inflated.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.LoadingDotsView;

public abstract class TalsaNiaActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatButton helpButton;

    @NonNull
    public final LoadingDotsView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Views are passed as appBar, coordinator, contentLayout, bottomLayout, helpButton,
     * loadingView, titleText, recyclerView, subtitleText, toolbar. This differs from the field
     * order, so subclasses must follow this exact signature.
     */
    protected TalsaNiaActivityBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, LinearLayout contentLayout, LinearLayout bottomLayout, AppCompatButton helpButton, LoadingDotsView loadingView, AppCompatTextView titleText, RecyclerView recyclerView, AppCompatTextView subtitleText, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.helpButton = helpButton;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static TalsaNiaActivityBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalsaNiaActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding registered for LayoutIds.details_help_activity and casts it; the
        // view passed in must be the root of that layout for the cast to succeed.
        return (TalsaNiaActivityBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.details_help_activity);
    }
}
