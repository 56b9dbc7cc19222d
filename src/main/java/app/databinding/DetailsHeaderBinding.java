package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.model.DetailsItem;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;

/**
 * Holds the header's two texts and four bindable values. Until they are assigned, mSelected and
 * mExpanded are false and mItem and mViewModel are null.
 */
public abstract class DetailsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @Bindable
    protected DetailsItem mItem;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected DetailsBaseViewModel mViewModel;
    protected DetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
