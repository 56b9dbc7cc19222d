/*
 * Holds typed references to the three views of a bottom navigation item: an animated Lottie image,
 * a notification image and a label. It also inflates that item's layout into a binding of this
 * type. inflate fills in the default binding component and hands off to inflateWithComponent,
 * which passes the layout id to the base class's inflateInternal and casts the result.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BottomNavItemBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView bniLottieImage;
    @NonNull
    public final ImageView bniNotification;
    @NonNull
    public final TextView label;
    protected BottomNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView bniLottieImage, ImageView bniNotification, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bniLottieImage = bniLottieImage;
        this.bniNotification = bniNotification;
        this.label = label;
    }
    @NonNull
    public static BottomNavItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds, and it may be null.
        // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added
        // to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomNavItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes that the binding the base class builds for LayoutIds.bottom_nav_item is
        // of this type; if it is not, a ClassCastException is thrown here.
        return (BottomNavItemBinding)inflateInternal(inflater, LayoutIds.bottom_nav_item, root, attachToRoot, bindingComponent);
    }
}
