/*
 * Abstract binding for a help step screen with an app bar, a toolbar, a title and a description.
 * It carries a HelpNoConfirmationStepViewModel and two ClickableSpan variables in protected
 * fields. Subclasses implement the three setters, and the getters return whatever those fields
 * hold at the time.
 */
package app.databinding;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.help.steps.HelpNoConfirmationStepViewModel;

public abstract class HelpNoConfirmationBinding extends ViewDataBinding {

    protected HelpNoConfirmationStepViewModel viewModel;
    protected ClickableSpan firstLinkSpan;
    protected ClickableSpan secondLinkSpan;
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final LinearLayout container;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;

    /**
     * Parameters a to f go in order to appBar, coordinator, container, toolbar, titleText and
     * descriptionText.
     */
    protected HelpNoConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout a, CoordinatorLayout b,
                                        LinearLayout c, Toolbar d, AppCompatTextView e, AppCompatTextView f) {
        super(_bindingComponent, _root, _localFieldCount);
        appBar = a;
        coordinator = b;
        container = c;
        toolbar = d;
        titleText = e;
        descriptionText = f;
    }

    public abstract void setViewModel(HelpNoConfirmationStepViewModel viewModel);

    public abstract void setFirstLinkSpan(ClickableSpan span);

    public abstract void setSecondLinkSpan(ClickableSpan span);

    /**
     * Returns the stored model directly; reading it does not trigger a rebind.
     */
    public HelpNoConfirmationStepViewModel getViewModel() {
        return viewModel;
    }

    public ClickableSpan getFirstLinkSpan() {
        return firstLinkSpan;
    }

    public ClickableSpan getSecondLinkSpan() {
        return secondLinkSpan;
    }
}
