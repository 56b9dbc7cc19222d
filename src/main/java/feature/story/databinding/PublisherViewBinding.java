/*
 * Declares the publisher layout's binding. It holds an avatar image view and a name text view,
 * both supplied by a subclass constructor. It also declares two bound variables, a compact flag
 * and a publisher, whose setters subclasses implement. The three-argument inflate fills in the
 * default binding component and forwards to the four-argument one, which inflates publisher_view
 * and casts the result to this type.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.feature.story.model.Publisher;

public abstract class PublisherViewBinding extends ViewDataBinding {

    /**
     * Latest values given to setCompact and setPublisher; the subclass reads them when it applies
     * bindings.
     */
    protected boolean mCompact;
    protected Publisher mPublisher;

    protected PublisherViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView avatar
        , androidx.appcompat.widget.AppCompatTextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.name = name;
    }
    public abstract void setCompact(boolean Compact);

    public abstract void setPublisher(Publisher Publisher);

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView name;

    @NonNull
    public static PublisherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublisherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PublisherViewBinding) ViewDataBinding.inflateInternal(inflater, app.narrative.LayoutIds.publisher_view, root, attachToRoot, component);
    }
}
