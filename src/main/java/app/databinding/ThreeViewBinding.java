/*
 * Holds typed references to one button, one image view and one text view. Being abstract with only
 * a protected constructor, it exists only as a subclass, which passes the three views in parameter
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewBinding extends ViewDataBinding {
    public final AppCompatButton button;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    protected ThreeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton button, AppCompatImageView imageView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }
}
