package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.model.DetailsItem;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;

/**
 * Holds the header's two texts and four bindable values. Until they are assigned, selected and
 * expanded are false and item and viewModel are null.
 */
public abstract class DetailsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @Bindable
    protected DetailsItem item;
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean expanded;
    @Bindable
    protected DetailsBaseViewModel viewModel;
    protected DetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = titleText;
        this.subtitle = subtitleText;
    }
}
