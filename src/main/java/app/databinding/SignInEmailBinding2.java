/*
 * Abstract binding base that exposes six views of one layout as public final fields and keeps the
 * bound view model in a protected field. A subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.screens.authentication.email.SignInEmailViewModel;

public abstract class SignInEmailBinding2 extends ViewDataBinding{

    /**
     * Protected, so the subclass's setViewModel can store it and its binding code can read it.
     */
    protected SignInEmailViewModel viewModel;

    public final AppCompatButton btnOpenEmail;
    public final ConstraintLayout container;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;

    /**
     * The views arrive already resolved from the subclass. localFieldCount goes straight to
     * ViewDataBinding, which sizes its observable registrations from it.
     */
    protected SignInEmailBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnOpenEmail, ConstraintLayout container, AppCompatImageView logoImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.btnOpenEmail = btnOpenEmail;
        this.container = container;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(SignInEmailViewModel viewModel);

}
