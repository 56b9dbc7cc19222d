/*
 * Declares a binding for the email sign-in screen. Its public fields expose a request-link button,
 * a container layout, a graphic image and four text views, and it carries a SignInEmailViewModel
 * variable. The constructor only stores the views it receives, and setViewModel is left to a
 * subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.screens.authentication.email.SignInEmailViewModel;

public abstract class SignInEmailBinding3 extends ViewDataBinding {
    public final AppCompatButton btnRequestLink;
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView graphicView;
    public final AppCompatTextView emailView;
    public final AppCompatTextView messageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView infoView;
    /**
     * Null until a subclass's setViewModel assigns it.
     */
    protected SignInEmailViewModel viewModel;
    protected SignInEmailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnRequestLink, ConstraintLayout containerLayout,
            AppCompatImageView graphicView, AppCompatTextView emailView,
            AppCompatTextView messageView, AppCompatTextView titleView,
            AppCompatTextView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRequestLink = btnRequestLink;
        this.containerLayout = containerLayout;
        this.graphicView = graphicView;
        this.emailView = emailView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.infoView = infoView;
    }
    public abstract void setViewModel(SignInEmailViewModel viewModel);
}
