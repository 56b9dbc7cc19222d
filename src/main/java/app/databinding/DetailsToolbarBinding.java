/*
 * Keeps the app bar, list and toolbar of the details screen in final fields. A subclass
 * constructor fills them once. The binding component, root and variable count go straight to
 * ViewDataBinding, and the class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding of details_fragment: the app bar, the details list and the toolbar.
 */
public abstract class DetailsToolbarBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final Toolbar toolbar;


  /**
   * A subclass passes in the views it has already found in the layout, and each one is stored
   * exactly as given.
   */
  protected DetailsToolbarBinding(@NonNull final Object bindingComponent,
                                  @NonNull final View root, final int variableCount,
                                  @NonNull final AppBarLayout appBar,
                                  @NonNull final RecyclerView list,
                                  @NonNull final Toolbar toolbar
  ) {
    super(bindingComponent, root, variableCount
    );
    this.appBar = appBar;
    this.list = list;
    this.toolbar = toolbar;
  }
}
