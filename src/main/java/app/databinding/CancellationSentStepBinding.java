/*
 * Abstract data-binding class that exposes the views of one layout as public final fields and
 * keeps the view model bound to them. A subclass passes in the views it found in the inflated
 * layout and implements setViewModel; getViewModel returns whatever the subclass has put in
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.cancellation.steps.CancellationSentStepViewModel;

public abstract class CancellationSentStepBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final AppCompatButton cancelButton;

    public final LinearLayout buttonContainer;

    public final LinearLayout contentContainer;

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    public final AppCompatTextView actionText;

    /**
     * Null until a subclass assigns it; getViewModel returns it unchanged.
     */
    protected CancellationSentStepViewModel mViewModel;

    /**
     * Views arrive in this parameter order, which differs from the field order because
     * coordinatorLayout comes before the two containers, so callers must follow the parameters.
     */
    protected CancellationSentStepBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
                                          AppCompatButton cancelButton, CoordinatorLayout coordinatorLayout,
                                          LinearLayout contentContainer, LinearLayout buttonContainer, Toolbar toolbar,
                                          AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cancelButton = cancelButton;
        this.coordinatorLayout = coordinatorLayout;
        this.contentContainer = contentContainer;
        this.buttonContainer = buttonContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    /**
     * The subclass decides how the new model is stored and rebound.
     */
    public abstract void setViewModel(CancellationSentStepViewModel viewModel);

    public CancellationSentStepViewModel getViewModel() {
        return mViewModel;
    }
}
