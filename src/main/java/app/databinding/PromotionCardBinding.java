/*
 * Abstract base binding for the promotion card layout with text and an icon. It exposes final
 * references to its image button, action button, container, icon, title and subtitle texts, and
 * declares no variables. inflate builds it from the promotion_card_text_with_icon layout, using
 * the default DataBindingComponent when none is passed.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

abstract public class PromotionCardBinding extends ViewDataBinding {

    public final AppCompatImageButton iconButton;

    public final AppCompatButton actionButton;

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * The subclass passes the views already found and cast; this constructor only stores them in
     * the final fields.
     */
    protected PromotionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageButton iconButton, AppCompatButton actionButton, ConstraintLayout container,
                                   AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconButton = iconButton;
        this.actionButton = actionButton;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static PromotionCardBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the global default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PromotionCardBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               Object component) {
        // The result must be a PromotionCardBinding, or the cast throws.
        return (PromotionCardBinding) inflateInternal(inflater, LayoutIds.promotion_card_text_with_icon, root,
                attachToRoot, component);
    }
}
