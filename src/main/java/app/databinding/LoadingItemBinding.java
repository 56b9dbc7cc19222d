/*
 * Abstract binding for the details_loading_item layout that exposes its card, guideline, image and
 * divider as public final fields. Instances come from the static inflate methods, which pass the
 * layout id to ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final View divider;

    protected LoadingItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull CardView cardView
        , @NonNull Guideline guideline
        , @NonNull AppCompatImageView imageView
        , @NonNull View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.divider = divider;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. The cast
     * relies on inflateInternal producing the binding for this layout.
     */
    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoadingItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.details_loading_item, root, attachToRoot, component);
    }
}
