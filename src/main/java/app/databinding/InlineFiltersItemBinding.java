/*
 * Abstract binding for an inline filters card with a close button, a filter RecyclerView, a title
 * and a subtitle. It carries two bindable values, an InlineFiltersItem and a SearchViewModel,
 * which subclasses set through the two abstract setters. The static inflate methods create an
 * instance from the inline_filters_item layout.
 */
package app.databinding;

import app.feed.model.InlineFiltersItem;
import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.ui.screens.search.SearchViewModel;

public abstract class InlineFiltersItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @Bindable
  protected InlineFiltersItem filterItem;

  @Bindable
  protected SearchViewModel viewModel;

  protected InlineFiltersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, RecyclerView filterList, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.filterList = filterList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static InlineFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered in DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InlineFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type. The binding object returned is the one created
    // for the inline_filters_item layout.
    return ViewDataBinding.<InlineFiltersItemBinding>inflateInternal(inflater, LayoutIds.inline_filters_item, root, attachToRoot, component);
  }

  public abstract void setFilterItem(@Nullable InlineFiltersItem filterItem);

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
