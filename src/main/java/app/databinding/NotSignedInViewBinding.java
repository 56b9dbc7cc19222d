package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of empty_orders_not_signed_view, the bookings tab's content while nobody is signed
 * in: a graphic, title, description and sign-in button, and the included host login section with
 * the spacing above it.
 */
public abstract class NotSignedInViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView eonsvGraphic;
    @NonNull
    public final AppCompatButton eonsvLoginButton;
    @NonNull
    public final AppCompatTextView eonsvLoginDescription;
    @NonNull
    public final AppCompatTextView eonsvLoginTitle;
    /**
     * The binding of the included owner_login_layout.
     */
    @NonNull
    public final OwnerLoginLayoutBinding eonsvOwnerLoginLayout;
    @NonNull
    public final View eonsvOwnerLoginLayoutSpacing;

    protected NotSignedInViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView eonsvGraphic
        , AppCompatButton eonsvLoginButton
        , AppCompatTextView eonsvLoginDescription
        , AppCompatTextView eonsvLoginTitle
        , OwnerLoginLayoutBinding eonsvOwnerLoginLayout
        , View eonsvOwnerLoginLayoutSpacing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.eonsvGraphic = eonsvGraphic;
        this.eonsvLoginButton = eonsvLoginButton;
        this.eonsvLoginDescription = eonsvLoginDescription;
        this.eonsvLoginTitle = eonsvLoginTitle;
        this.eonsvOwnerLoginLayout = eonsvOwnerLoginLayout;
        this.eonsvOwnerLoginLayoutSpacing = eonsvOwnerLoginLayoutSpacing;
    }
}
