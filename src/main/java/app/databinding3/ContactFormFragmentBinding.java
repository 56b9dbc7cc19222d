/*
 * Exposes the views of the contact form screen for code that drives the screen directly, since the
 * layout declares no binding variables. The concrete class looks each view up by id and passes it
 * in. inflate and bind resolve the layout id and return this base type, so callers never name the
 * concrete class.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import contactform.ContactLayouts;

/**
 * Views of contact_form_fragment: the contact form screen: toolbar, the scrolling list of fields, the privacy note and the next button. No variables are declared.
 */
public abstract class ContactFormFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout cfaAppbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar cfaToolbar;
    @NonNull
    public final androidx.core.widget.NestedScrollView cfaScrollView;
    @NonNull
    public final android.widget.LinearLayout cfaContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cfaRecycler;
    /**
     * The concrete binding fills this field from the view with id cfaPrivacyPolicy.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView privacyPolicy;
    @NonNull
    public final android.widget.FrameLayout cfaNextLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cfaNext;

    /**
     * The argument order follows slots 1 through 8 of the concrete binding's id table. The fields
     * are final, so each view is fixed once the binding is built.
     */
    protected ContactFormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout cfaAppbar
        , androidx.appcompat.widget.Toolbar cfaToolbar
        , androidx.core.widget.NestedScrollView cfaScrollView
        , android.widget.LinearLayout cfaContainer
        , androidx.recyclerview.widget.RecyclerView cfaRecycler
        , androidx.appcompat.widget.AppCompatTextView privacyPolicy
        , android.widget.FrameLayout cfaNextLayout
        , androidx.appcompat.widget.AppCompatButton cfaNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cfaAppbar = cfaAppbar;
        this.cfaToolbar = cfaToolbar;
        this.cfaScrollView = cfaScrollView;
        this.cfaContainer = cfaContainer;
        this.cfaRecycler = cfaRecycler;
        this.privacyPolicy = privacyPolicy;
        this.cfaNextLayout = cfaNextLayout;
        this.cfaNext = cfaNext;
    }

    /**
     * Falls back to the default component from DataBindingUtil, which is null unless one has been
     * installed.
     */
    @NonNull
    public static ContactFormFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns a generic binding, and the cast assumes the library built a subclass
     * of this type for the layout.
     */
    @NonNull
    public static ContactFormFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContactFormFragmentBinding) ViewDataBinding.inflateInternal(inflater, ContactLayouts.contact_form_fragment, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ContactFormFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so the library can build the binding for that layout, then casts the
     * result to this base type.
     */
    public static ContactFormFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContactFormFragmentBinding) ViewDataBinding.bind(component, view, ContactLayouts.contact_form_fragment);
    }
}
