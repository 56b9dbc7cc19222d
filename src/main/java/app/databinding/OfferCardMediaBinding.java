/*
 * Exposes four views of the offer card media layout as final fields: the container, the image and
 * two sales-argument views. It also inflates that layout into this binding type. inflate supplies
 * DataBindingUtil's default component and delegates to inflateWithComponent. That method calls the
 * base class's inflateInternal with LayoutIds.offer_card_media_view and casts the result.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.cards.SalesArgumentView;

public abstract class OfferCardMediaBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final SalesArgumentView firstArgument;
    @NonNull
    public final SalesArgumentView secondArgument;
    /**
     * The four views are stored as given and never reassigned. A subclass must pass them in
     * exactly this order: container, image, first argument, second argument.
     */
    protected OfferCardMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, AppCompatImageView image, SalesArgumentView firstArgument,
        SalesArgumentView secondArgument) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }
    @NonNull
    public static OfferCardMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfferCardMediaBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast assumes that the binding created for this layout is an OfferCardMediaBinding;
        // otherwise a ClassCastException is thrown here.
        return (OfferCardMediaBinding)inflateInternal(inflater, LayoutIds.offer_card_media_view, root, attachToRoot, bindingComponent);
    }
}
