/*
 * Declares the views of the wish list save screen as final fields: app bar, toolbar, scroll view,
 * content container, a name input, a title text, and a save button inside a wrapper. It also holds
 * the WishListSaveViewModel they show. A subclass passes each view into the constructor after
 * mapping the layout and keeps viewModel current through its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.wishlist.WishListSaveViewModel;
import com.teldevo.ui.views.WatchedEditText;

public abstract class WishListSaveBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final AppCompatButton saveButton;

    public final CoordinatorLayout coordinator;

    public final LinearLayout contentContainer;

    /**
     * In the subclass, this input's text-change listener forwards edits to the view model's
     * setName.
     */
    public final WatchedEditText nameInput;

    public final NestedScrollView scrollContent;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public final FrameLayout buttonWrapper;

    /**
     * Set by the subclass's setViewModel; it is protected so executeBindings there can read it.
     */
    protected WishListSaveViewModel viewModel;

    protected WishListSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, AppCompatButton saveButton, CoordinatorLayout coordinator,
            LinearLayout contentContainer, WatchedEditText nameInput, NestedScrollView scrollContent,
            Toolbar toolbar, AppCompatTextView titleText, FrameLayout buttonWrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.saveButton = saveButton;
        this.coordinator = coordinator;
        this.contentContainer = contentContainer;
        this.nameInput = nameInput;
        this.scrollContent = scrollContent;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.buttonWrapper = buttonWrapper;
    }
}
