/*
 * Abstract binding holder for the wrong-email help step. It has fourteen view fields fixed by the
 * constructor and one nullable, protected view model field. This class never writes mViewModel, so
 * getViewModel returns null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.InputFieldView;
import com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel;

/**
 * Base binding of the wrong-email help step: the form's six input fields, the next button in the
 * footer and the view model a subclass keeps in sync with the fields.
 */
public abstract class HelpWrongEmailStepBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final LinearLayout containerForm;
    @NonNull
    public final InputFieldView bookingNumberField;
    @NonNull
    public final InputFieldView email;
    @NonNull
    public final InputFieldView emailConfirmation;
    @NonNull
    public final InputFieldView firstNameField;
    @NonNull
    public final InputFieldView lastNameField;
    @NonNull
    public final InputFieldView wrongEmailField;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView title;

    @Nullable
    protected HelpWrongEmailStepViewModel mViewModel;

    /**
     * Every view is supplied by the subclass, and each argument goes to the field of the same
     * name. With several parameters of the same type (six InputFieldViews, two LinearLayouts, two
     * text views), a swapped argument would compile and silently bind the wrong view.
     */
    protected HelpWrongEmailStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , AppCompatButton nextButton
        , CoordinatorLayout rootLayout
        , LinearLayout footer
        , LinearLayout containerForm
        , InputFieldView bookingNumberField
        , InputFieldView email
        , InputFieldView emailConfirmation
        , InputFieldView firstNameField
        , InputFieldView lastNameField
        , InputFieldView wrongEmailField
        , Toolbar toolbar
        , AppCompatTextView descriptionText
        , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.nextButton = nextButton;
        this.rootLayout = rootLayout;
        this.footer = footer;
        this.containerForm = containerForm;
        this.bookingNumberField = bookingNumberField;
        this.email = email;
        this.emailConfirmation = emailConfirmation;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.wrongEmailField = wrongEmailField;
        this.toolbar = toolbar;
        this.descriptionText = descriptionText;
        this.title = title;
    }

    /**
     * Implementations decide whether anything beyond holding the model happens; the
     * no-confirmation binding's setViewModel, for comparison, only stores it.
     */
    public abstract void setViewModel(@Nullable HelpWrongEmailStepViewModel viewModel);

    /**
     * Reads the field directly, returning the last stored model or null, and neither triggers nor
     * depends on a rebind.
     */
    @Nullable
    public HelpWrongEmailStepViewModel getViewModel() {
        return mViewModel;
    }
}
