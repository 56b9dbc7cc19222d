/*
 * Abstract view binding for the account deletion screen. It holds one final reference per view,
 * and a subclass passes all of them once through the protected constructor, along with the binding
 * component, root and local field count that go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.view.android.LoadingDotsView;

/**
 * Views of account_deletion_fragment: back button, title, two bullet texts and the delete button
 * with its loading state. No variables are declared.
 */
public abstract class AccountDeleteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adfBack;
    @NonNull
    public final TextView adfBullet1;
    @NonNull
    public final TextView adfBullet2;
    @NonNull
    public final AppCompatButton adfButtonDeleteAccount;
    @NonNull
    public final LinearLayout adfButtonDeleteAccountLayout;
    @NonNull
    public final LoadingDotsView adfButtonLoader;
    @NonNull
    public final FrameLayout adfLoadingButton;
    @NonNull
    public final TextView adfTitle;

    protected AccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView adfBack
        , TextView adfBullet1
        , TextView adfBullet2
        , AppCompatButton adfButtonDeleteAccount
        , LinearLayout adfButtonDeleteAccountLayout
        , LoadingDotsView adfButtonLoader
        , FrameLayout adfLoadingButton
        , TextView adfTitle
    ) {
        // Java runs the superclass constructor first, so the fields are assigned after it. Because
        // they are final, a binding keeps these views for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.adfBack = adfBack;
        this.adfBullet1 = adfBullet1;
        this.adfBullet2 = adfBullet2;
        this.adfButtonDeleteAccount = adfButtonDeleteAccount;
        this.adfButtonDeleteAccountLayout = adfButtonDeleteAccountLayout;
        this.adfButtonLoader = adfButtonLoader;
        this.adfLoadingButton = adfLoadingButton;
        this.adfTitle = adfTitle;
    }
}
