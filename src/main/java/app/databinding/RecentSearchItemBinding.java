/*
 * Base binding for a recent-search row: four text views plus two variables, a SearchHistoryEntry
 * and a DateFormatters, that subclasses receive through the abstract setters. The static inflate
 * methods create the row from recent_searches_item, either with an explicit binding component or
 * with the default one.
 */
package app.databinding;

import app.format.DateFormatters;
import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.data.user.SearchHistoryEntry;

public abstract class RecentSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Both variables are protected so that an implementing subclass can read them while binding;
     * they stay null until their setter runs.
     */
    protected SearchHistoryEntry mHistoryEntry;
    /**
     * Set through setSearchItem despite its declared type being DateFormatters.
     */
    protected DateFormatters mSearchItem;

    protected RecentSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView actionText
        , AppCompatTextView detailText
        , AppCompatTextView subtitleText
        , AppCompatTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Both setters are annotated to accept null.
     */
    public abstract void setHistoryEntry(@Nullable SearchHistoryEntry historyEntry);
    public abstract void setSearchItem(@Nullable DateFormatters searchItem);

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast relies on recent_searches_item producing a subclass of this binding; any other
        // binding type throws ClassCastException.
        return (RecentSearchItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.recent_searches_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component from DataBindingUtil into the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
