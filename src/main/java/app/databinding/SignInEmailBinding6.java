/*
 * Abstract binding base for an email sign-in layout. It holds final references to the layout's
 * views, including a send button, an email field, three text views and a progress container, plus
 * one view-model variable. A subclass constructor supplies the views and implements setViewModel,
 * which decides how the view model reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.screens.authentication.email.SignInEmailViewModel;
import com.teldevo.ui.views.WatchedEditText;

public abstract class SignInEmailBinding6 extends ViewDataBinding {
    public final AppCompatButton btnSendLink;
    public final LinearLayout container;
    public final WatchedEditText etEmail;
    public final AppCompatTextView titleText;
    public final AppCompatTextView errorText;
    public final AppCompatTextView linkText;
    public final FrameLayout progressContainer;
    /**
     * Stored view model that the subclass reads when binding; the base class itself never assigns
     * it.
     */
    protected SignInEmailViewModel viewModel;

    protected SignInEmailBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatButton btnSendLink, LinearLayout container, WatchedEditText etEmail,
                                  AppCompatTextView titleText, AppCompatTextView errorText, AppCompatTextView linkText,
                                  FrameLayout progressContainer) {
        // The views are assigned after the parent constructor returns, so they are still null
        // while ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendLink = btnSendLink;
        this.container = container;
        this.etEmail = etEmail;
        this.titleText = titleText;
        this.errorText = errorText;
        this.linkText = linkText;
        this.progressContainer = progressContainer;
    }

    /**
     * The subclass implements this to store the model and schedule a rebind; the abstract base
     * does neither.
     */
    public abstract void setViewModel(SignInEmailViewModel viewModel);
}
