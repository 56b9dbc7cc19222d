package app.filters.adapter;

import app.ui.common.StringListAdapter;

import com.teldevo.shared.common.model.filters.DistanceFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for distance filter radio group.
 */
public final class DistanceFilterAdapter extends StringListAdapter {

  /**
   * Maps {@link DistanceFilter.Option} to list of {@link DistanceFilter.Option#getLabelTitle()}.
   */
  private List<String> toLabels(DistanceFilter filter) {
    // Null options yield an empty list, leaving the adapter empty with selection -1.
    if (filter.getOptions() == null) return new ArrayList<>();

    List<String> labels = new ArrayList<>(filter.getOptions().size());

    for (DistanceFilter.Option option : filter.getOptions()) {
      labels.add(option.getLabelTitle());
    }
    return labels;
  }

  /**
   * Returns {@link DistanceFilter#getActiveKey()} value as value is an array index.
   */
  private int toActiveIndex(DistanceFilter filter) {
    // -1 means no selection; out-of-range keys map to it instead of failing.
    if (isEmpty()) return -1;
    // checking if activeKey is inside bounds (<0 and >= itemCount) - for safety
    return (filter.getActiveKey() < 0 || filter.getActiveKey() >= getItemCount())
        ? -1
        : filter.getActiveKey();
  }

  /**
   * Assigns some or all {@link DistanceFilterAdapter}'s internal state from the given filter.
   */
  public void updateFilter(DistanceFilter filter) {
    items.clear();
    items.addAll(toLabels(filter));
    // Runs after the items are refilled so the bounds check uses the new count, e.g. key 3 with 3
    // labels gives -1.
    selectedPosition = toActiveIndex(filter);
    notifyDataSetChanged();
  }
}
