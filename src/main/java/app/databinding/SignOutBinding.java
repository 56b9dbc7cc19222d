/*
 * Holds the views of a sign-out screen: the app bar and toolbar, plus the scrolling content with
 * its graphic, title, body and sign-up button. It also holds a protected SignOutViewModel. A
 * subclass passes each view through the protected constructor, which stores it as a final public
 * field. Unlike the other base bindings in this package, it declares no bind or inflate helper.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.authentication.signout.SignOutViewModel;

public abstract class SignOutBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final AppCompatButton signUpButton;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout contentContainer;
    public final AppCompatImageView graphicImage;
    public final NestedScrollView scrollContent;
    public final Toolbar toolbar;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView titleText;

    /**
     * Protected so the subclass can assign it from setViewModel. No getter is declared here.
     */
    protected SignOutViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. SignOutBindingImpl passes 1 for its view
     * model slot.
     */
    protected SignOutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, AppCompatButton signUpButton, CoordinatorLayout coordinatorLayout, ConstraintLayout contentContainer, AppCompatImageView graphicImage, NestedScrollView scrollContent, Toolbar toolbar, AppCompatTextView bodyText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.signUpButton = signUpButton;
        this.coordinatorLayout = coordinatorLayout;
        this.contentContainer = contentContainer;
        this.graphicImage = graphicImage;
        this.scrollContent = scrollContent;
        this.toolbar = toolbar;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

}
